/*
 * Sorts an int array in place by bubble sort. compareSwap reports its result through the static
 * fields swapped and temp, and bubbleSort reads them back after every call. A pass with no swap
 * ends the sort early.
 */
package sorting;

public class BubbleSort {
	public static void bubbleSort(int arr[]){
		try{
			int n = arr.length;
			int temp = 0;
			boolean swapped = true;
			for(int i = 0; i < n - 1; i++){	
				// A pass that swapped nothing means the array is already sorted, so later passes
				// are skipped; for example, [3,1,2] is sorted after the first pass, and the second
				// pass finds no swap.
				if(!swapped) return;
					swapped = false;
				for(int j = 0; j < n - i - 1; j++){
					compareSwap(arr,j,temp,swapped);

					temp = BubbleSort.temp;
					swapped = BubbleSort.swapped;
				}	
			}	
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	public static void compareSwap(int[] arr,int j ,int temp,boolean swapped) {
		BubbleSort.swapped = swapped;
		BubbleSort.temp = temp;
		if(arr[j] > arr[j+1]){
	
		   		BubbleSort.temp = arr[j];
				swapWithNext(arr,j,BubbleSort.temp);
				setFlag(BubbleSort.swapped);
				BubbleSort.swapped = flagDone;
		}
	}
	public static void swapWithNext(int[] arr,int j,int value) {
		arr[j] = arr[j+1];
		arr[j+1] = value;
	}
	public static boolean swapped;
	public static int temp;
	public static void setFlag(boolean swapped){
		flagDone = swapped;
		flagDone = true;
	}
	public static boolean flagDone;
}
