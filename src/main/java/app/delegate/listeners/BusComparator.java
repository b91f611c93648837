/*
 * Comparator that sorts map entries in descending order of their Integer values and ignores keys.
 */
package app.delegate.listeners;

import java.util.Comparator;
import java.util.Map;

import make.cycleskipping.conductorwidth.grillelamplight.delegate.MainBusfActivit;

public class BusComparator implements Comparator<Map.Entry<Integer, Integer>> {

    public final MainBusfActivit activity;

    public BusComparator(MainBusfActivit activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Map.Entry<Integer, Integer> o1, Map.Entry<Integer, Integer> o2)
    {
        // For values 2 and 6 this returns 6 - 2 = 4, placing the 6 entry ahead; equal values
        // return 0.
        return o2.getValue() - o1.getValue();
    }
}
