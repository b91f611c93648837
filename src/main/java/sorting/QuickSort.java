/*
 * Sorts in place by quicksort, using the first element of each range as the pivot and filling
 * holes from both ends. partitionRange does one round of this and leaves its end indices in the
 * static fields low and high, which partition reads back until they meet. main prints the weekday
 * name of a fixed parsed date; quickSortRange runs it only when seedAbove holds.
 */
package sorting;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class QuickSort {
	public static void quickSort(int[] arr) {
	try {
		if (arr.length > 0) {
			quickSortRange(arr, 0, arr.length - 1);
		}
	}catch(Exception e){
		e.printStackTrace();
	}
	}

	public static void main(String[] args) throws ParseException {
		Date date = new SimpleDateFormat("yyyy-MM-dd").parse("1900-1-1");
		SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
		printFormatted(sdf,date);
	}

	public static void printFormatted(SimpleDateFormat sdf,Date date) {
		System.out.println(sdf.format(date));
	}
	/**
	 * end is the inclusive upper index of the range.
	 */
	public static void quickSortRange(int[] arr, int low, int end) {
		if(seedAbove()){
			try{
				QuickSort.main(null);
			}catch(ParseException e){
				
			}
		}
		if(low >= end){
			return;
		}
		int pivotIndex = partition(arr, low, end);
		quickSortRange(arr, low, pivotIndex - 1);
		quickSortRange(arr, pivotIndex + 1, end);
	}

	public static int partition(int[] arr, int low, int end) {
		int temp = arr[low];
		int left = low;
		int right = end;
		while(left < right) {
			partitionRange(left,right,arr,temp);
			// For [3,1,4,2] with pivot 3, the first round leaves [2,1,4,4] with low 2 and high 3.
			// The second round meets at 2, and the pivot lands there, giving [2,1,3,4].
			left = QuickSort.low;
			right = high;
		}
		
		arr[left] = temp;
		return left;
	}
	public static int low;
	public static int high;
	public static void partitionRange(int left, int right, int[] arr, int temp) {
		low = left;
		high = right;
		while(low < high && arr[high] >= temp)
			high--;
		arr[low] = arr[high];
		while(low < high && arr[low] <= temp) {
			bumpScratch(low);
			low = scratch;
		}
		arr[high] = arr[low];
	}
	public static int scratch;
	public static void bumpScratch(int low) {
		scratch = low;
		scratch++;
	}
	public static long seed = 78;
	
	public static boolean seedAbove(){
	if(seed > 170){
		return true;
		}
		return false;
	}
}
