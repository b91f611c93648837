package app.ads.listener;

import app.ads.controller.AdController;

/**
 * Stand-in for the ad network's listener, which can't be had here: the events the app handles.
 */
public interface AdListener {
    void onAdLoaded(AdController ad);

    void onAdOpened();

    void onAdFailed();

    void onAdClicked();

    void onAdClosed();
}
