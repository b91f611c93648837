/*
 * Overrides or reads the brightness of one activity window only; values run from 0 to 1, and a
 * negative value hands control back to the system setting.
 */
package app.flash;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class BrightnessController {
    public static void setScreenBrightness(Activity activity, float brightness) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.screenBrightness = brightness;
        // Setting the params back is what makes the window apply the new value.
        window.setAttributes(params);
    }

    public static void applyBrightness(Activity activity, float brightness) {
        setScreenBrightness(activity, brightness);
    }

    public static float getScreenBrightness(Activity activity) {
        return activity.getWindow().getAttributes().screenBrightness;
    }
}
