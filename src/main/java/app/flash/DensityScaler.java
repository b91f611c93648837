package app.flash;

import android.app.Activity;
import android.app.Application;
import android.util.DisplayMetrics;

public class DensityScaler {
    public static float density;
    public static float scaledDensity;

    // Scales the display metrics so that the screen width equals 360 dp
    public static void applyDensityScale(Application application, Activity activity) {
        DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();
        // density 0 marks the first call: original values are saved and the listener registered
        // only once.
        if (density == 0.0f) {
            density = displayMetrics.density;
            scaledDensity = displayMetrics.scaledDensity;
            application.registerComponentCallbacks(new FontScaleListener(application));
        }
        // For 1080 px wide, targetDensity = 3.0 and densityDpi = 480; for 1200 px, targetDensity is
        // about 3.333 and the int cast gives 533.
        float targetDensity = displayMetrics.widthPixels / 360.0f;
        // Keeps the original font ratio: with density 3.0 and scaledDensity 3.45,
        // targetScaledDensity = 1.15 × targetDensity.
        float targetScaledDensity = (scaledDensity / density) * targetDensity;
        int targetDensityDpi = (int) (160.0f * targetDensity);
        displayMetrics.density = targetDensity;
        displayMetrics.scaledDensity = targetScaledDensity;
        displayMetrics.densityDpi = targetDensityDpi;
        // The activity has its own Resources, so its metrics are set as well.
        DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
    }

    public static void applyDensityScaleFor(Activity activity, Application application) {
        applyDensityScale(application, activity);
    }

    public static float setBaseScaledDensity(float newScaledDensity) {
        scaledDensity = newScaledDensity;
        return newScaledDensity;
    }
}
