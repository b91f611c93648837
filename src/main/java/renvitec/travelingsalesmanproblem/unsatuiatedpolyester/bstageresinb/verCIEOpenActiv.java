/*
 * Activity that shows its layout and, only when enabled is true (false by default), first runs
 * main. main enumerates orderings of items by backtracking in permute and counts those for which
 * checkSolution's expression equals 10. items, used and current are static and must be set before
 * main: current needs at least nine slots, and used must cover every item value, because values
 * are cast to int to index it.
 */
package renvitec.travelingsalesmanproblem.unsatuiatedpolyester.bstageresinb;

import android.app.Activity;
import android.os.Bundle;

import com.led.flashlight.superbright.mutifunction.R;

import java.util.Arrays;

public class verCIEOpenActiv extends Activity {

    public static float[] items;
    public static boolean[] used;
    public static float[] current;
    public static int solutionCount = 0;

    public String caption = "glass mats";
    public boolean enabled = false;

    /**
     * The expression is current[0] + current[1]/current[2] plus a three-digit number from
     * current[3..5] divided by one from current[6..8]. Example: {1,8,4,7,0,0,1,0,0} gives 1 + 2 +
     * 700/100 = 10. The float comparison is exact.
     */
    public static void checkSolution() {
        if (current[0] + current[1] / current[2] + (current[3] * 100 + current[4] * 10 + current[5])
                / (current[6] * 100 + current[7] * 10 + current[8]) == 10.0f) {
            System.out.println(Arrays.toString(current));
            ++solutionCount;
        }
    }

    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isEnabled()) {
            main(null);
        }
        setContentView(R.layout.top_quadevex_vi);
    }

    public static void permute(int index) {
        if (index >= items.length) {
            checkSolution();
            return;
        }
        for (int i = 0; i < items.length; i++) {
            // Items with equal integer values share one used flag, so at most one of them appears
            // in each ordering.
            if (!used[(int) items[i]]) {
                used[(int) items[i]] = true;

                current[index] = items[i];

                permute(index + 1);

                // Releasing the flag after the recursive call lets this item fill later positions
                // in other orderings.
                used[(int) items[i]] = false;
            }
        }
    }

    public String description = "whitenness    ceramics";

    public static void main(String[] args) {
        permute(0);
        System.out.println(solutionCount);
    }
}
