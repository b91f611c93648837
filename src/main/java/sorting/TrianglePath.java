/*
 * Reads a triangle size and its rows from standard input and computes the best top-to-bottom path
 * sum bottom-up in dp. It prints that sum, then one path that reaches it, one value per line.
 * heapSort rebuilds a max heap over the unsorted prefix each round, and its helpers return results
 * through heapChild and cursor.
 */
package sorting;

import java.util.Scanner;

/*
 * Maximum path sum through a number triangle read from standard input.
 */
public class TrianglePath{
	public static int[][] triangle;
	public static int size;
	public static int[][] dp;

	public static void main(String[] args){
		Scanner scanner = new Scanner(System.in);
		readSize(scanner);
		triangle = new int[size][size];
		dp = new int[size][size];
		for (int i = 0;i < triangle.length; i++){
			readRow(i, scanner);
		}
		for (int i = 0; i< size; i++){
			copyBottom(i);
		}
		int level = size-1;
		while(level > 0){
			for(int i = 0; i < level; i++){
				// Each cell adds the larger of the two best sums below it; for rows 3 / 7 4 / 2 4
				// 6, row 1 becomes 11 and 10, and the top becomes 14.
				dp[level-1][i] = triangle[level-1][i] + Math.max(dp[level][i], dp[level][i+1]);
			}
			level--;
		}
		System.out.println(dp[0][0]);
		int pos = 0;
		for(int i = 0; i < size; i++){ 
			if(i == size-1){
				System.out.println(triangle[i][pos]+" ");
			}else{
				printCell(i, pos);
				// Moves right only when the right child's best sum is strictly larger, so ties go
				// left; in the example the printed path is 3, 7, 4.
				if(triangle[i][pos]+dp[i+1][pos] < triangle[i][pos] + dp[i+1][pos+1]){
					pos = pos+1;
				}
			}
		} 
	}
	public static void printCell(int i, int j){
		System.out.println(triangle[i][j]+" ");
	}
	public static void readRow(int i, Scanner scanner){
		for (int j = 0; j <= i; j++){
			triangle[i][j] = scanner.nextInt(); 
		}
	}
	public static void copyBottom(int i){
		dp[size-1][i] = triangle[size-1][i];
	}
	public static void readSize(Scanner scanner){
		size = scanner.nextInt();
	}
	public static void heapSort(int[] arr){
	if(seedExceeds()){
		TrianglePath.main(null);
	}
	try{
		int n = arr.length;
		for(int i = 0; i< n-1; i++){
			siftDown(arr,n-1-i);
			swap(arr,0,n-1-i);
		}
	}catch(Exception e){
		e.printStackTrace();
	} 
	} 

	public static void siftDown(int[] arr, int end){
		// Heapifies arr[0..end] starting from its last parent and working down; for end 4, that
		// starts at index 1.
		int start = (end-1)/2;
		while(start>=0){
			int root = start;
			while(root*2+1 <= end){
				selectChild(root*2+1,end,arr);
				if(arr[root]<arr[heapChild]){
					swap(arr,root,heapChild);
					setCursor(root,heapChild);
					root = cursor;
				}else{
					break;
				}
			}
			start--;
		}
	}
	public static int heapChild;
	public static void selectChild(int first, int end, int[] array) {
		heapChild = first;
		if(heapChild < end && array[heapChild]<array[heapChild+1]) heapChild++;
	}
	public static void swap(int[] arr, int i, int other) {
		int temp = arr[i];
		arr[i] = arr[other];
		arr[other] = temp;
	}
	public static int cursor;
	public static void setCursor(int a,int b) {
		cursor = a;
		cursor = b;
	}

	public static long seed = 70;

	public static boolean seedExceeds(){
		if(seed > 126){
			return true;
		}
		return false;
	}

}
