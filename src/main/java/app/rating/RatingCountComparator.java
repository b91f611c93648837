/*
 * Comparator over map entries of a value and its count, used by RatingDialog.mostFrequent to rank
 * counted values; the held dialog reference plays no part in comparing.
 */
package app.rating;

import java.util.Comparator;
import java.util.Map;

    public class RatingCountComparator implements Comparator<Map.Entry<Integer, Integer>> {
        public final RatingDialog ratingDialog;

        public RatingCountComparator(RatingDialog ratingDialog) {
            this.ratingDialog = ratingDialog;
        }

        // Orders entries by descending count.
        @Override
        public int compare(Map.Entry<Integer, Integer> v1, Map.Entry<Integer, Integer> v2) {
            return (v2.getValue() - v1.getValue());
        }
    }
