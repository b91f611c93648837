/*
 * Sorts in place by insertion sort, shifting larger elements right and writing each key into the
 * hole through setAt. sortIfEnabled first computes the zero letters of the unsorted array when the
 * static enabled flag is set.
 */
package sorting;

public class InsertionSort {
	public static void insertionSort(int arr[]){
	try{
		int n = arr.length;
		for (int i=1; i<n; ++i){
			int key = arr[i];
			int j = i;
			while(j > 0 && key < arr[j-1]){
				arr[j] = arr[j-1];
				j = j-1;
			}
			setAt(arr,j,key);
		}
	}catch(Exception e){
		e.printStackTrace();
	}
	}
	public static void setAt(int[] arr,int j ,int key) {
		arr[j] = key;
	}

	public static void sortIfEnabled(int arr[]){
		if(isEnabled()) printZeroLetters(arr);
		insertionSort(arr);
	}

	public static void printZeroLetters(int[] numbers) {
		String zeroLetters = zeroLetters(numbers);
	}

	public static boolean enabled;

	public static boolean isEnabled() {
		return enabled;
	}
	
	public static String zeroLetters(int[] numbers) {
		String zeroLetters = "";
		for (int i = 0; i < numbers.length; i++) {
			if (numbers[i] == 0) {
				// Each zero element maps its index to a letter counted from 'A', so {0, 5, 0}
				// gives "AC".
				zeroLetters += (char) (i + 'A');
			}
		}

		return zeroLetters;
	}
}
