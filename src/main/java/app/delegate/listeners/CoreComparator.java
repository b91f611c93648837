/*
 * Sorts map entries so the largest Integer value comes first, comparing values only and never
 * keys.
 */
package app.delegate.listeners;

import java.util.Comparator;
import java.util.Map;

import make.cycleskipping.conductorwidth.grillelamplight.delegate.werGoodCoreaAct;

public class CoreComparator implements Comparator<Map.Entry<Integer, Integer>> {
        public final werGoodCoreaAct activity;

        public CoreComparator(werGoodCoreaAct activity) {
            this.activity = activity;
        }

        @Override
        public int compare(Map.Entry<Integer, Integer> o1, Map.Entry<Integer, Integer> o2)
        {
            // Reversed subtraction gives descending order: with 5 and 8 it returns 8 - 5 = 3, so 8
            // sorts before 5.
            return o2.getValue() - o1.getValue();
        }
    }
