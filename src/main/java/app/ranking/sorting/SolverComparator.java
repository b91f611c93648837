package app.ranking.sorting;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders map entries by descending value.
 */
public class SolverComparator implements Comparator<Map.Entry<Integer, Integer>> {
    /**
     * The owning solver.
     */
    public final SequenceSolver solver;

    /**
     * Creates a comparator for the given solver.
     *
     * @param solver the solver
     */
    public SolverComparator(final SequenceSolver solver) {
        this.solver = solver;
    }

    @Override
    public int compare(Map.Entry<Integer, Integer> o1, Map.Entry<Integer, Integer> o2) {
        // Subtraction gives descending order and cannot overflow, because both values are
        // non-negative occurrence counts. Ties keep their order, since Collections.sort is stable.
        return o2.getValue() - o1.getValue();
    }
}
