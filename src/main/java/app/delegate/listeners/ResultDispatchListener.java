/*
 * AdListener that shows an ad as soon as it reports it has loaded. The opened, failed, clicked and
 * closed callbacks are empty, so those events change nothing.
 */
package app.delegate.listeners;

import app.ads.controller.AdController;
import app.ads.listener.AdListener;
import make.cycleskipping.conductorwidth.grillelamplight.delegate.BinderOutzActiv;

public class ResultDispatchListener implements AdListener {
    public final BinderOutzActiv activity;

    public ResultDispatchListener(BinderOutzActiv activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(AdController ad) {
        // A null controller is skipped so show() is only called on a real ad.
        if( ad == null ) return;
        ad.show();
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdFailed() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdClosed() {

    }
}
