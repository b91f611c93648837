package app.ads.controller;

import android.util.Log;

/**
 * Stand-in for a loaded ad of the ad network, which can't be had here: showing it only logs.
 */
public class AdController {
    public static final String TAG = "AdController";

    public void show() {
        Log.i(TAG, "ad shows");
    }
}
