/*
 * When the configuration changes with a positive fontScale, stores the application's current
 * scaledDensity as DensityScaler's base, so the next applyDensityScale keeps the user's new
 * font-to-density ratio.
 */
package app.flash;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;

public final class FontScaleListener implements ComponentCallbacks {
    public final Application application;

    public FontScaleListener(Application application) {
        this.application = application;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig != null && newConfig.fontScale > 0.0f) {
            DensityScaler.setBaseScaledDensity(this.application.getResources().getDisplayMetrics().scaledDensity);
        }
    }

    @Override
    public void onLowMemory() {
    }
}
