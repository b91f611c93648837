package app.ranking.sorting;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders map entries by descending value.
 */
public class AppInfoComparator implements Comparator<Map.Entry<Integer, Integer>> {
    /**
     * The owning app info.
     */
    public final AppInfo appInfo;

    /**
     * Creates a comparator for the given app info.
     *
     * @param appInfo the app info
     */
    public AppInfoComparator(final AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    @Override
    public int compare(Map.Entry<Integer, Integer> o1, Map.Entry<Integer, Integer> o2) {
        // Subtraction gives descending order and cannot overflow, because both values are
        // non-negative counts. Ties keep their order, since Collections.sort is stable.
        return o2.getValue() - o1.getValue();
    }
}
