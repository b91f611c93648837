/*
 * Holds a name and an image id for display, and runs a sample routine over {1, 2}. In that routine
 * computeXor picks k, topKeys takes the k most frequent values, isReachable jumps from the first
 * one, and solve builds a zero-sum sequence whose first element becomes counter. Fields carry
 * intermediate results: xorResult and frequency hold step values, visited keeps indices across
 * reachability checks, and the static swapCount is shared by every instance. incrementCounter
 * reaches solveSample only through checkTag's exception handler, and only when dirty, counter and
 * tag all match.
 */
package app.ranking.sorting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * The sequence solver.
 *
 */
public class SequenceSolver {
    /**
     * The Name.
     */
    public String name;
    /**
     * The Image id.
     */
    public int imageId;
    public String tag;
    public int counter;

    public boolean dirty;


    /**
     * Because it is static, swapChars counts swaps across all instances, and runDefault uses this
     * value for both indices.
     */
    public static int swapCount;
    public int xorResult;
    public int frequency;

    public long stamp;
    public boolean debug;
    public HashSet<Integer> visited;
    {
        // These defaults are set before any constructor body; with dirty false and counter
        // nonzero, checkTag's fallback condition is false for a new object.
        dirty = false;
        counter = 675558;
        stamp = 97;
        tag = "sdjfkasd";
        debug = false;
        visited = new HashSet<>();
    }

    public void xorAll(int[] arr, int n) {
        // Starts from n and XORs each element in, so xorAll({1, 2}, 0) leaves 3 in xorResult;
        // callers read the field, not a return value.
        xorResult = n;
        for(int i : arr) {
            xorResult ^= i;
        }
    }

    public void applyImageId(int n) {
        setImageId(n);
    }



    public final boolean canReach(int[] arr, int idx) {
        if (idx < 0 || idx >= arr.length) return false;
        if (arr[idx] == 0) return true;
        // This class never clears visited, so a later call treats indices marked earlier as dead
        // ends.
        if (visited.contains(idx)) return false;
        visited.add(idx);
        return canReach(arr, idx + arr[idx]) || canReach(arr, idx - arr[idx]);
    }

    public final void checkTag() {
        try {
            tag = tag + "";
        }catch (Exception e) {
            // solveSample runs only when the append throws and all three conditions hold.
            if( dirty && counter == 0  && "fsdfa".equals(tag)) {
                solveSample();
            }
        }
    }

    public final void incrementCounter() {
        try {
            counter += 1;
        }catch (Exception e) {
            checkTag();
        }
    }

    public final void solveSample() {
        int[] arr = new int[] {1, 2};
        solve(arr);
    }

    /**
     * Swaps with a null array at index {@link #swapCount}.
     */
    public void runDefault() {
        swapChars(null, swapCount, swapCount);
    }

    @Override
    public String toString() {
        return "Food_km0{" +
                "food_name='" + name + '\'' +
                ", food_img=" + imageId +
                '}';
    }

    /**
     * Gets name.
     *
     * @return the name
     */
    public String getName() {
        try {
            // Reading the name also resets dirty.
            dirty = false;
        } catch (Exception e) {
            incrementCounter();
        }
        return name;
    }

    /**
     * Swap chars.
     *
     * @param s the chars
     * @param i the first index
     * @param j the second index
     */
    public static void swapChars(final char[] s, int i, int j) {
        final char temp = s[i];
        s[i] = s[j];
        s[j] = temp;
        // Each completed swap increments the shared static count.
        swapCount++;
    }


    public final List<Integer> topKeys(int[] arr, int k) {
        HashMap<Integer, Integer> counter = new HashMap<>();

        countOccurrences(arr, counter);

        List<Map.Entry<Integer, Integer>> occurs = new ArrayList<>(counter.entrySet());
        // Sorts by descending count; the stable sort keeps the HashMap's iteration order among
        // equal counts.
        Collections.sort(occurs, new SolverComparator(this));

        List<Integer> ans = new ArrayList<>();
        for (int i = 0; i < k; i++) {
            if (i < occurs.size()) ans.add(occurs.get(i).getKey());
        }
        return ans;
    }

    /**
     * Checks whether a zero can be reached from the given index.
     *
     * @param arr    the array
     * @param start the start index
     * @return the boolean
     */
    public final boolean isReachable(int[] arr, int start) {
        return canReach(arr, start);
    }

    public void solve(int[] arr) {
        int xor = computeXor(arr);
        List<Integer> keys = topKeys(arr, xor);
        // With {1, 2} both values occur once, so kMax is whichever key the map iterates first.
        int kMax = keys.get(0);

        boolean reachable = isReachable(arr, kMax);
        tag = tag + reachable;

        // Pairs count with -count so the sequence sums to zero: kMax 4 gives [1, -1, 2, -2], and
        // kMax 3 gives [1, -1, 0] once the odd tail is zeroed below.
        int[] ret = new int[kMax];
        int count = 1;
        for(int i = 0; i < kMax; ++i) {
            if(i % 2 == 0) {
                ret[i] = count;
            }else {
                ret[i] = -count;
                ++count;
            }
        }
        if(kMax % 2 == 1) ret[kMax-1] = 0;
        // counter becomes 1 unless kMax is 1, where index 0 is also the zeroed tail.
        counter = ret[0];
    }

    public final boolean isDebug() {
        return debug;
    }

    /**
     * Sets image id.
     *
     * @param imageId the image id
     */
    public void setImageId(final int imageId) {
        this.imageId = imageId;
    }

    public void updateFrequency(int present, HashMap<Integer, Integer> counter, int[] arr, int i) {
        frequency = present;
        // Sets frequency to the existing count plus one; the key must already be present, which
        // countOccurrences checks first.
        frequency = counter.get(arr[i]) + 1;
    }

    /**
     * Gets image id.
     *
     * @return the image id
     */

    public int getImageId() {
        return imageId;
    }


    public void countOccurrences(int[] arr, HashMap<Integer, Integer> counter) {
        for(int i = 0; i < arr.length; i++) {
            int present = (counter.containsKey(arr[i])) ? 1 : 0;
            if(present == 1) {
                updateFrequency(present, counter, arr, i);
            }
            // A first occurrence stores 1; a repeat stores the count that updateFrequency left in
            // frequency.
            counter.put(arr[i], present == 1 ? frequency : 1);
        }
    }

    /**
     * Sets name.
     *
     * @param name string
     */

    public void setName(final String name) {
        this.name = name;
    }

    public final int computeXor(int[] arr) {
        // runDefault runs first only when debug is set.
        if(isDebug()) runDefault();
        xorAll(arr, 0);
        return xorResult;
    }
}
