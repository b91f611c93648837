/*
 * Holds an app's display fields along with a small routine that ranks array values by how often
 * they occur, jumps through an array, and builds a zero-sum sequence. solveSample drives the
 * routine: computeXor picks k, topKeys returns the k most frequent values, canReach explores jumps
 * from the first key, and the first element of buildSequence's result becomes counter. The steps
 * pass data through instance fields: xorValue carries each XOR step, frequency carries each
 * updated count, and visited keeps indices across canReach calls. Within this class, solveSample
 * is reached from checkSignature only inside its exception handler, and only when debug, counter
 * and signature all match.
 */
package app.ranking.sorting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * App information.
 *
 */
public class AppInfo {
    /**
     * The App Name.
     */
    public String appName;
    /**
     * The App Icon.
     */
    public int appIcon;
    /**
     * The Version Code.
     */
    public int versionCode;
    /**
     * The Version Name.
     */
    public String versionName;
    /**
     * The Package Name.
     */
    public String packageName;

    public String category;

    public String location;

    public String note;
    public int counter;

    public String signature;
    public boolean debug;
    public HashSet<Integer> visited;
    {
        // The instance initializer sets these defaults before any constructor body runs; counter
        // starts nonzero and debug starts false, so checkSignature's fallback condition does not
        // hold for a fresh object.
        category = "ultra thin laminate";
        location = "local lighting";
        note = "B it printed board";
        counter = 15338;
        signature = "adffgbr34\u542c\u6b4cftsdfgfthtrhrt";
        debug = false;
        visited = new HashSet<>();
    }

    /**
     * Stores value XOR operand in xorValue instead of returning it; computeXor reads that field
     * right after each call, so nothing may write xorValue in between.
     */
    public void accumulate(int value, int operand) {
        this.xorValue = value;
        this.xorValue ^= (operand);
    }

    /**
     * @return the app name
     */
    public String getAppName() {
        return appName;
    }

    public final List<Integer> topKeys(int[] arr, int k) {
        HashMap<Integer, Integer> counter = new HashMap<>();

        // Fills counter with each value's occurrence count, so {3, 1, 3} maps 3 to 2 and 1 to 1.
        countOccurrences(arr, counter);

        List<Map.Entry<Integer, Integer>> occurs = new ArrayList<>(counter.entrySet());
        // Sorts entries by descending count; Collections.sort is stable, so entries with equal
        // counts keep the HashMap's iteration order and are not ordered by key.
        Collections.sort(occurs, new AppInfoComparator(this));

        List<Integer> ans = new ArrayList<>();
        // If k is larger than the number of distinct values the list comes back shorter, and if k
        // is zero or less it comes back empty.
        for (int i = 0; i < k; i++) {
            addIfPresent(i, occurs, ans);
        }
        return ans;
    }

    public final void checkSignature() {
        try {
            normalizeTag();
        } catch (Exception e) {
            // The fallback runs only when normalizeTag throws and all three conditions hold at
            // once.
            if (debug && counter == 0 && "sdfsdfsdfserfewf".equals(signature)) {
                runFallback();
            }
        }
    }

    /**
     * Increments the counter, checking the signature if that fails.
     */
    public final void recoverFromFailure() {
        try {
            incrementCounter();
        } catch (Exception e) {
            // Only a failure in incrementCounter leads here, so the normal path never reaches
            // checkSignature.
            checkSignature();
        }
    }

    public final void runFallback() {
        solveSample();
    }

    public void normalizeTag() {
        signature = signature + "";
    }

    public void solveSample() {
        int[] arr = new int[] {1, 2};
        // For {1, 2} this gives 3, so topKeys is asked for up to three keys and returns both
        // distinct values.
        int xor = computeXor(arr);
        List<Integer> keys = topKeys(arr, xor);
        // Both values occur once, so which key ranks first, and becomes kMax, follows the
        // HashMap's iteration order.
        int kMax = keys.get(0);

        boolean reachable = canReach(arr, kMax);
        // Appends the reachability result as text, so each call lengthens signature by "true" or
        // "false".
        signature = signature + reachable;

        // The first element is 1 for any kMax of 2 or more, and 0 when kMax is 1, because index 0
        // is then the zeroed odd tail.
        counter = buildSequence(kMax)[0];
    }

    @Override
    public String toString() {
        try {
            // Every call to toString also clears debug.
            debug = false;
        } catch (Exception e) {
            recoverFromFailure();
        }
        return "AppInfo_km0{" +
                "app_name='" + appName + '\'' +
                ", app_icon='" + appIcon + '\'' +
                ", version_code=" + versionCode +
                ", version_name='" + versionName + '\'' +
                ", package_name='" + packageName + '\'' +
                '}';
    }

    /**
     * Builds a sequence that sums to zero by pairing count with -count, so kMax 4 gives [1, -1, 2,
     * -2]. For odd kMax the unpaired last value is zeroed, so kMax 3 gives [1, -1, 0], and kMax 0
     * gives an empty array.
     */
    public final int[] buildSequence(int kMax) {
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
        if(kMax % 2 == 1) {
            clearIndex(ret, kMax);
        }

        return ret;
    }

    /**
     * @return the app icon
     */
    public int getAppIcon() {
        return appIcon;
    }

    public void addIfPresent(int i, List<Map.Entry<Integer, Integer>> occurs, List<Integer> ans) {
        if (i < occurs.size()) ans.add(occurs.get(i).getKey());
    }

    public final int computeXor(int[] arr) {
        // accumulate leaves xor ^ i in xorValue, which is read back after each step, so {1, 2}
        // gives 3.
        int xor = 0;
        for(int i : arr) {
            accumulate(xor, i);
            xor = xorValue;
        }
        return xor;
    }

    public void incrementCounter() {
        counter += 1;
    }

    public int xorValue;
    /**
     * Searches for a zero by jumping from idx to idx plus or minus arr[idx]. visited is an
     * instance field that this method never clears, so indices marked in an earlier call stay
     * blocked in later calls; the same marks stop cycles. With {1, 2} from index 1 it tries 3 and
     * -1, both out of range, and returns false.
     */
    public final boolean canReach(int[] arr, int idx) {
        if (idx < 0 || idx >= arr.length) return false;
        if (arr[idx] == 0) return true;
        if (visited.contains(idx)) return false;
        visited.add(idx);
        return canReach(arr, idx + arr[idx]) || canReach(arr, idx - arr[idx]);
    }

    public void clearIndex(int[] ret, int kMax) {
        ret[kMax-1] = 0;
    }

    /**
     * @param appName the app name
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void updateFrequency(int present, HashMap<Integer, Integer> counter, int[] arr, int i) {
        // frequency ends up as the existing count plus one, and the present argument is discarded;
        // the key must already be in counter, which countOccurrences checks before calling.
        frequency = present;
        frequency = counter.get(arr[i]) + 1;
    }

    /**
     *
     * @param appIcon the app icon
     */
    public void setAppIcon(int appIcon) {
        this.appIcon = appIcon;
    }

    public int frequency;

    public void countOccurrences(int[] arr, HashMap<Integer, Integer> counter) {
        for(int i = 0; i < arr.length; i++) {
            int present = (counter.containsKey(arr[i])) ? 1 : 0;
            if(present == 1) {
                updateFrequency(present, counter, arr, i);
            }
            // A value seen for the first time gets 1; otherwise it gets the count that
            // updateFrequency left in frequency.
            counter.put(arr[i], present == 1 ? frequency : 1);
        }
    }
}
