/*
 * Implements every activity lifecycle callback as a no-op, holding only the app object it was
 * constructed with.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The activity callbacks ShortestPathApp registers; the app keeps no per-activity state, so each
 * callback is empty.
 */
public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final ShortestPathApp app;

    /**
     * Stores the app reference given at construction; the final field cannot be reassigned later.
     */
    public AppLifecycleCallbacks(ShortestPathApp app) {
        this.app = app;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    /**
     * outState is left untouched, so nothing extra is saved for the activity.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
