package most.spectrum.ratedpowerofatypeoflamp.i;

import android.app.Activity;
import android.os.Bundle;

import com.led.flashlight.superbright.mutifunction.R;

import java.util.Arrays;

public class LampCupaActivit extends Activity {

    public static int count;
    /**
     * Must be set before main runs. count is static and keeps adding across runs.
     */
    public static int[] items;
    public static int threshold = 15;
    public int weight = 56;
    public String label = "S glass fibre S";

    public final boolean isEnabled() {
        return threshold > 135;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if( isEnabled() ) main(null);
        setContentView(R.layout.d_trippoint_vie);
    }

    public static void swap(int a, int b) {
        int t = items[a];
        items[a] = items[b];
        items[b] = t;
    }

    /**
     * Checks that items[a] does not already occur in items[x..a-1].
     */
    public static boolean isValid(int x, int a) {
        for(int i = x; i < a; ++i) {
            // Skips a value already placed at position x, so each distinct value leads there once.
            // For example {1, 1, 2} yields 3 permutations, not 6.
            if (items[a] == items[i])
                return false;
        }
        return true;
    }

    /**
     * Prints and counts the distinct permutations of items from index lo on.
     */
    public static void perm(int lo) {
        // An empty items array counts one permutation and prints [].
        if (lo >= items.length) {
            ++count;
            System.out.println(Arrays.toString(items));
            return;
        }
        for(int i = lo; i < items.length; ++i) {
            if (isValid(lo,i)) {
                swap(lo, i);
                perm(lo + 1);
                // Undoing the swap restores items, so isValid compares against the original order
                // for the next i.
                swap(lo, i);
            }
        }
    }

    public static void main(String[] args) {
        perm(0);
        System.out.println(count);
    }
}
