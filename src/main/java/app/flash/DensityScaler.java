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
        // For 1080 px wide, f = 3.0 and densityDpi = 480; for 1200 px, f is about 3.333 and the
        // int cast gives 533.
        float f = displayMetrics.widthPixels / 360.0f;
        // Keeps the original font ratio: with density 3.0 and scaledDensity 3.45, f2 = 1.15 × f.
        float f2 = (scaledDensity / density) * f;
        int i = (int) (160.0f * f);
        displayMetrics.density = f;
        displayMetrics.scaledDensity = f2;
        displayMetrics.densityDpi = i;
        // The activity has its own Resources, so its metrics are set as well.
        DisplayMetrics displayMetrics2 = activity.getResources().getDisplayMetrics();
        displayMetrics2.density = f;
        displayMetrics2.scaledDensity = f2;
        displayMetrics2.densityDpi = i;
    }

    public static void applyDensityScaleFor(Activity activity, Application application) {
        applyDensityScale(application, activity);
    }

    public static float setBaseScaledDensity(float newScaledDensity) {
        scaledDensity = newScaledDensity;
        return newScaledDensity;
    }
}
