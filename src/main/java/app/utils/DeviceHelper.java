/*
 * Static helpers. getAndroidId reads Settings.Secure ANDROID_ID and maps an empty or null value to
 * "". getVersionCode gets versionCode from PackageManager through fetchVersionCode and the static
 * versionCode field, returning 0 if the package is not found. sort is an in-place ascending
 * selection sort; selectionSort and selectMin pass the running minimum index through the static
 * fields sortIndex, pivotIndex and lastIndex, so concurrent calls share them. shouldSort returns
 * false, so getAndroidId never sorts.
 */
package app.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

public class DeviceHelper {

    public static int versionCode = 0;
    public static int sortIndex = 0;
    public static int pivotIndex = 0;
    public static int lastIndex = 0;

    public static void sort(int[] arr) {
        selectionSort(arr, 0);
    }

    /**
     * Returns the Android ID, or an empty string if it is unavailable.
     */
    public static String getAndroidId(Context context) {
        if (shouldSort()) {
            DeviceHelper.sort(null);
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return !TextUtils.isEmpty(androidId) ? androidId : "";
    }

    public static void setLastIndex(int previous, int current) {
        // lastIndex ends as current; the first assignment is immediately replaced.
        lastIndex = previous;
        lastIndex = current;
    }

    public static int getVersionCode(Context context) {
        int result = 0;
        try {
            fetchVersionCode(0, context);
            // If fetchVersionCode throws, this line is skipped and result stays 0.
            result = versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void fetchVersionCode(int fallback, Context context) throws PackageManager.NameNotFoundException {
        versionCode = fallback;
        // The first assignment is overwritten here, so versionCode holds the value passed as
        // fallback only when getPackageInfo throws.
        versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }

    public static void selectionSort(int[] arr, int newIndex) {
        sortIndex = newIndex;
        // Each pass fixes position i; arrays with fewer than two elements run no passes.
        for (int i = 0; i < arr.length - 1; i++) {
            sortIndex = i;
            selectMin(i, arr, sortIndex);
            sortIndex = pivotIndex;
        }
    }

    public static boolean shouldSort() {
        return false;
    }

    /**
     * Example: arr {3,1,2}, i 0. At j 1, 3 > 1 moves pivotIndex to 1. At j 2, 1 > 2 is false.
     * Swapping positions 0 and 1 gives {1,3,2}.
     */
    public static void selectMin(int i, int[] arr, int newIndex) {
        pivotIndex = newIndex;
        for (int j = i + 1; j < arr.length; j++) {
            int pivot = pivotIndex;
            if (arr[pivot] > arr[j]) {
                setLastIndex(pivot, j);
                pivotIndex = lastIndex;
            }
        }
        int temp = arr[i];
        int minIndex = pivotIndex;
        arr[i] = arr[minIndex];
        arr[minIndex] = temp;
    }
}
