/*
 * Hosts an activity whose onCreate sets a layout and, only when the static threshold exceeds 144,
 * runs a static in-place partition sort over values and writes a one-character file named chassis
 * into the app cache directory. The instance methods form try/catch fallback chains (onCreate to
 * runIncrementFallback to incrementCounter to runFallback to tryRefresh) that can end in runDemo.
 * runDemo feeds a two-element array through xor, frequency ranking and a jump-reachability search.
 * sortRange and partition share the static fields scanIndex, partitionIndex and values across all
 * instances and recursive calls.
 */
package make.cycleskipping.conductorwidth.grillelamplight.delegate;

import android.os.Bundle;

import com.led.flashlight.superbright.mutifunction.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import app.delegate.listeners.LevelComparator;

import app.core.ShortestPathApp;

public class ngLeveltActivit  extends AppCompatActivity {
public   int counter = 4523;
public   String label = "visibility";
public   int limit = 21;
public   static int threshold = 43;
/**
 * Holds the indices canReachIndex has entered. It is kept across calls, so a later search treats
 * those indices as dead ends unless the set is cleared.
 */
public   HashSet<Integer> visited = new HashSet();
public   String tag = "retroreflection";
public   String text = "sdjfkasd";
public   long elapsedTime = 9;
public boolean enabled = false;



/**
 * Returns at once when start is above end; otherwise it passes end as partition's first argument
 * and start as both the pivot position and the starting scan index.
 */
public   static void sortRange(int start, int end) {
    if (start > end) {
      return;
    }
    partition(end, start, start);
  }

public static int scanIndex;
/**
 * Stores the argument and then decrements it, so partitionIndex ends one below it:
 * setPartitionIndex(7) leaves 6. partition uses this to step i down by one.
 */
public static void setPartitionIndex(int partitionIndex) {
    ngLeveltActivit.partitionIndex = partitionIndex;
    ngLeveltActivit.partitionIndex--;
  }
  public static int partitionIndex;

  /**
   * Both bounds equal threshold, so sortRange does not return early and partition works at index
   * threshold, which is 43 initially.
   */
  public   void runSort() {
      sortRange(threshold, threshold);
  }



  
  /**
   * An exception from appendToText leads to runDemo only when enabled is true, counter is 0 and
   * text equals the literal; in every other case it is dropped.
   */
  public   void tryRefresh() {
    try {
      appendToText();
    } catch (Exception e) {
      if (enabled && counter == 0 && "fsdfa".equals(text)) {
        runDemo();
      }
    }
  }

  /**
   * Depth-first search that returns true when an index holding 0 can be reached from node by
   * jumping arr[node] left or right; an out-of-range node gives false. For {1, 2} from node 1, the
   * jumps go to 3 and -1, so the result is false.
   */
  public final boolean canReachIndex(int[] arr, int node) {
    boolean res = false;
    if (node >= 0 && node < arr.length) {
      if (arr[node] == 0) {
        return true;
      }
      if (visited.contains(node)) {
        return false;
      }
      visited.add(node);
      res = canReachIndex(arr, node + arr[node]) || canReachIndex(arr, node - arr[node]);
    }
    return res;
  }

   public final List<Integer> topFrequent(int[] nums, int k) {
    HashMap<Integer, Integer> map = new HashMap<>();
     countFrequencies(nums, map);
    List<Map.Entry<Integer, Integer>> list = new ArrayList<Map.Entry<Integer, Integer>>(map.entrySet());


    Collections.sort(list, new LevelComparator(this));


    List<Integer> res = new ArrayList<>();
    // Stops at the number of distinct values, so k of 3 over {1, 2} gives two keys, and k of 0 or
    // less gives an empty list.
    for (int i = 0; i < k; i++) {
        if(i<list.size())
      res.add(list.get(i).getKey());
    }
    return res;
  }


  @Override
  public  void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // threshold starts at 43, so this block is skipped unless the static field is raised above
    // 144.
    if (isThresholdHigh()) {
      runSort();
      String dir = ShortestPathApp.getInstance().getCacheDir().getAbsolutePath() + File.separator + "chassis";
      File file = new File(dir);
      // The file is created and written only when it is absent; any I/O exception is ignored and
      // the layout is still set.
      if(!file.exists()) {
        try {
          file.createNewFile();
          FileWriter fw = new FileWriter(dir);
          BufferedWriter out = new BufferedWriter(fw);
          out.write("i");
          out.close();
        }catch (Exception e) {

        }
      }
    }
    setContentView(R.layout.odinetungstenla);
    try {
      enabled = false;
    }catch (Exception e) {
    runIncrementFallback();
    }
  }


  
  public   void incrementCounter() {
    try {
      counter++;
    } catch (Exception e) {
        runFallback();
      }
    }
  
  public  void appendToText() {
    // A non-null text stays the same; a null text becomes the string "null".
    text = "" + text;
  }
  
  public final void runFallback() {
    tryRefresh();
  }

  public final void runIncrementFallback() {
    incrementCounter();
  }

  public final void runDemo() {
    int[] nums = new int[] {1, 2};
    computeSequence(nums);
  }

  public final boolean isThresholdHigh() {
    return threshold > 144;
  }


  
 public final boolean canReachFrom(int[] nums, int idx) {
    return canReachIndex(nums, idx);
  }

  
 /**
  * Adds to any counts already in the caller's map: {1, 2, 1} maps 1 to 2 and 2 to 1.
  */
 public  void countFrequencies(int[] nums, HashMap<Integer, Integer> map) {
    for (int i = 0; i < nums.length; i++) {
      map.put(nums[i], map.containsKey(nums[i]) ? 1 + map.get(nums[i]) : 1);
    }
  }

  public final int xorOfArray(int[] nums) {
    int xor = 0;
    for (int i : nums) {
      xor ^= i;
    }
    return xor;
  }

 public  void computeSequence(int[] nums) {
    int xor = xorOfArray(nums);


    // The xor becomes k, so {1, 2} asks for three keys and gets both distinct values. An xor of 0
    // or less yields an empty list, and get(0) below throws.
    List<Integer> kFrequent = topFrequent(nums, xor);


    int topKey = kFrequent.get(0);
    // topKey is used as a start index into nums. For {1, 2}, either possible key (1 or 2) gives
    // false, so text gains "false".
    boolean reachable = canReachFrom(nums, topKey);
    text += reachable;


    // Fills alternating n and -n, then zeroes the last slot for odd lengths, so the entries sum to
    // zero: topKey 5 gives {1, -1, 2, -2, 0}. topKey 0 makes arr[0] throw.
    int[] arr = new int[topKey];
    for (int i = 0,n = 1;i < topKey;i++) {
      if (i % 2 == 0) {
        arr[i] = n;
      } else {
        arr[i] = -n;
        n++;
      }
    }
    if (topKey % 2 == 1){
      arr[topKey - 1] = 0;
    }
    // counter becomes 1 for topKey 2 or more. For topKey 1, the odd-length reset zeroes the only
    // slot, so counter becomes 0.
    counter = arr[0];
  }



  /**
   * The pivot is values[end]. i walks down from begin while values are at least the pivot, and
   * scanIndex walks up while values are at most the pivot. A pair is swapped while scanIndex is
   * still below i. The pivot is then put at i and the two sides go back to sortRange.
   */
  public static   void partition(int begin, int end, int scanIndex) {
    ngLeveltActivit.scanIndex = scanIndex;
    
    int pivotIndex = end;
    int pivot = values[pivotIndex];
    
    int i = begin;
    while (ngLeveltActivit.scanIndex != i) {
      while (values[i] >= pivot && ngLeveltActivit.scanIndex < i) {
        setPartitionIndex(i);
        i = ngLeveltActivit.partitionIndex;
      }
      
      while (values[ngLeveltActivit.scanIndex] <= pivot && ngLeveltActivit.scanIndex < i) {
        ngLeveltActivit.scanIndex++;
      }
      
      if (ngLeveltActivit.scanIndex < i) {
        // swap elements at index scanIndex and i
        int tempValue = values[ngLeveltActivit.scanIndex];
        values[ngLeveltActivit.scanIndex] = values[i];
        values[i] = tempValue;
      }
    }
    
    values[pivotIndex] = values[i];
    values[i] = pivot;
    
    sortRange(pivotIndex, i - 1);
    sortRange(i + 1, begin);
  }
  
public static   int[] values ;

}
