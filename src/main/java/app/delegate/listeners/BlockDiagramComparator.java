/*
 * Orders Integer-valued map entries by value, largest first; keys play no part in the order.
 */
package app.delegate.listeners;

import java.util.Comparator;
import java.util.Map;

import make.cycleskipping.conductorwidth.grillelamplight.delegate.nBlockDiagramAc;

public class BlockDiagramComparator implements Comparator<Map.Entry<Integer, Integer>> {
    public final nBlockDiagramAc activity;

    public BlockDiagramComparator(nBlockDiagramAc activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Map.Entry<Integer, Integer> o1, Map.Entry<Integer, Integer> o2)
    {
        // Second minus first puts larger values earlier: values 9 and 4 give 4 - 9 = -5, so the 9
        // entry sorts first.
        return o2.getValue() - o1.getValue();
    }
}
