/*
 * Comparator over map entries of a value and its count, used by GraphDialog.mostFrequent to rank
 * counted values; the held dialog reference plays no part in comparing.
 */
package app.rating;

import java.util.Comparator;
import java.util.Map;

    public class GraphCountComparator implements Comparator<Map.Entry<Integer, Integer>> {
        public final GraphDialog graphDialog;

        public GraphCountComparator(GraphDialog graphDialog) {
            this.graphDialog = graphDialog;
        }

        // Orders entries by descending count.
        @Override
        public int compare(Map.Entry<Integer, Integer> v1, Map.Entry<Integer, Integer> v2) {
            return (v2.getValue() - v1.getValue());
        }
    }
