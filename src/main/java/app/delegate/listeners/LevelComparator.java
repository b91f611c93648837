/*
 * Orders map entries by descending Integer value, so sorting a list of entries puts the biggest
 * value first.
 */
package app.delegate.listeners;

import java.util.Comparator;
import java.util.Map;

import make.cycleskipping.conductorwidth.grillelamplight.delegate.ngLeveltActivit;

public class LevelComparator implements Comparator<Map.Entry<Integer, Integer>> {

    public final ngLeveltActivit activity;

    public LevelComparator(ngLeveltActivit activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Map.Entry<Integer, Integer> o1, Map.Entry<Integer, Integer> o2)
    {
        // With values 3 and 3 this returns 0, so such entries are equal here whatever their keys.
        return o2.getValue() - o1.getValue();
    }
}
