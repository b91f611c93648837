package sorting;

public class ShellSort {
    public static void shellSort(int arr[]){
		runIfThreshold();
	try{
        int n = arr.length;
        
        // Start with a big gap, then reduce the gap
        for (int gap = n/2; gap > 0; gap /= 2){
            // Do a gapped insertion sort for this gap size.
            // The first gap elements a[0..gap-1] are already in gapped order
            // keep adding one more element until the entire array is
            // gap sorted 
            for (int i = gap; i < arr.length; i += 1){
                // add a[i] to the elements that have been gap sorted
                // save a[i] in temp and make a hole at position i
                int temp = arr[i];
                // shift earlier gap-sorted elements up until the correct
                // location for a[i] is found
                int j;
                for (j = i; j >= gap && temp < arr[j - gap]; j -= gap){
                    shiftFrom(arr,j,gap);
                }
                //  put temp (the original a[i]) in its correct location
                arr[j] = temp;
            }
        }
    }catch(Exception e){
		e.printStackTrace();
	}
	}

	public static boolean isThresholdExceeded() {
		// threshold starts at 15, so generateAll runs only once it is raised above 184.
		if(threshold > 184) return true;
		return false;
	}

	public static void shiftFrom(int[] arr, int j,int gap) {
		arr[j] = arr[j-gap];
	}

	public static int counter = 0;
	public static int threshold = 15;
	public static int[] data;
    public static int size;

    public static void generateAll() {
        generate(counter);
    }

    public static void generate(int k) {
        if (k >= size) {
            // counts has five slots, and the print reads data[1] to data[4], so this expects size
            // 5 with values below 5. Only rows with no repeated value are printed and counted.
            int [] counts = new int[5];
	    boolean allUnique = true;
            for (int i = 1; i < size; i++){
                counts[data[i]]++;
                if (counts[data[i]] > 1) {
                    allUnique = false;
                }
            }
		        if(allUnique) {
		            System.out.println(""+data[1]+data[2]+data[3]+data[4]);
		            counter++;
		        }
            return;
        }
        // Every position, including index 0, takes each value from 1 to size-1.
        for (int i = 1; i < size; i++) {
            data[k] = i;
            generateNext(k);
        }
    }

    public static void generateNext(int k) {
        generate(k + 1);
    }

public static void runIfThreshold() {
	if(isThresholdExceeded()){
		ShellSort.generateAll();
	}
	}
}
