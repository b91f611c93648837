/*
 * Orders integer map entries by value from largest to smallest.
 */
package comparators;

import java.util.Comparator;
import java.util.Map;

import sysavia.aromaticpolyamidepaper.regulartransmission.threecolumntransformerthrclntrans.specularreflection.JustifiedTextView;

/**
 * Sorts map entries by value, largest first.
 */
public class EntryComparator implements Comparator<Map.Entry<Integer, Integer>> {
    public final JustifiedTextView view;

    public EntryComparator(JustifiedTextView view) {
        this.view = view;
    }

    @Override
    public int compare(Map.Entry<Integer, Integer> o1, Map.Entry<Integer, Integer> o2) {
        // With o1 holding 5 and o2 holding 2, 2 - 5 = -3, so the entry with 5 sorts first.
        return o2.getValue() - o1.getValue();
    }
}
