/*
 * Comparator for map entries that orders them from the highest Integer value to the lowest,
 * looking at values only.
 */
package app.delegate.listeners;

import java.util.Comparator;
import java.util.Map;

import make.cycleskipping.conductorwidth.grillelamplight.delegate.BinderOutzActiv;

public class EntryValueComparator implements Comparator<Map.Entry<Integer, Integer>> {
        public final BinderOutzActiv activity;

        public EntryValueComparator(BinderOutzActiv activity) {
            this.activity = activity;
        }

        @Override
        public int compare(Map.Entry<Integer, Integer> o1, Map.Entry<Integer, Integer> o2)
        {
            // Entries with values 10 and 1 yield 1 - 10 = -9, so the 10 entry stays in front.
            return o2.getValue() - o1.getValue();
        }
    }
