/*
 * Sorts Integer-valued map entries by value in descending order, keys having no effect on the
 * result.
 */
package app.delegate.listeners;

import java.util.Comparator;
import java.util.Map;

import make.cycleskipping.conductorwidth.grillelamplight.delegate.nRuleCheckingIn;

public class RuleCheckingComparator implements Comparator<Map.Entry<Integer, Integer>> {
    public final nRuleCheckingIn activity;

    public RuleCheckingComparator(nRuleCheckingIn activity) {this.activity = activity;}

    @Override
    public int compare(Map.Entry<Integer, Integer> o1, Map.Entry<Integer, Integer> o2)
    {
        // Returning o2 - o1 reverses natural order: values 1 and 7 give 6, so the 7 entry sorts
        // first.
        return o2.getValue() - o1.getValue();
    }

}
