/*
 * Sorts in place by selection sort, scanning each unsorted suffix from its right end for the
 * minimum; updateMin returns its index through the static field minIndex. sortChecked prints any
 * exception from the sort, and runs printSums first only when seed exceeds 120.
 */
package sorting;

public class SelectionSort{
	public static void selectionSort(int[] arr){
		int n = arr.length;
		for(int i = 0; i < n - 1; i++){
			int min_idx = i;
			for(int j = n-1; j > i; j--){
				updateMin(arr,j,min_idx);
				min_idx = minIndex;
			}
			int temp = arr[i];
			arr[i] = arr[min_idx];
			arr[min_idx] = temp;
		}	
	}
	public static void sortChecked(int arr[]){
		if(seedAbove()){
			printSums(null);
		}
		sortSafely(arr);
	}

	public static void printSums(String[] args) {
		int sum = 0;
		int i = 0;
		// The running sum 26+27+...+33 reaches 236 at i = 33, so this prints 236 and then 33.
		for (i = 26; i < 34; i++) {
			sum += i;
			if(sum == 236){
				break;
			}
		}
		System.out.println(sum);
		System.out.println(i);
	}

	public static int minIndex;
	public static void updateMin(int[] arr,int j,int min_idx) {
		minIndex = min_idx;
		if(arr[j] < arr[minIndex]){
			minIndex = j;
		}
		return;
	}

	public static void sortSafely(int arr[]){
	try{
		selectionSort(arr);
	}catch(Exception e){
		e.printStackTrace();
	}
	}

	public static long seed = 42;

	public static boolean seedAbove(){
			if(seed > 120){
					return true;
			}
			return false;
	}
}
