package app.delegate.listeners;

import java.util.Comparator;
import java.util.Map;

import make.cycleskipping.conductorwidth.grillelamplight.delegate.VoltageActivity;

/**
 * Orders entries by value from largest to smallest.
 */
public class VoltageComparator implements Comparator<Map.Entry<Integer, Integer>> {


    // Note: this comparator imposes orderings that are inconsistent with equals.
    public final VoltageActivity activity;

    public VoltageComparator(VoltageActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public int compare(Map.Entry<Integer, Integer> o1, Map.Entry<Integer, Integer> o2)
    {
        // Values 2 and 9 give 9 - 2 = 7, so the entry with 9 comes first.
        return o2.getValue() - o1.getValue();
    }

}
