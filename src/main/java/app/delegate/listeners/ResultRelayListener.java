/*
 * Shows an ad right after it loads and ignores the rest of the ad lifecycle. Open, failure, click
 * and close events all do nothing here.
 */
package app.delegate.listeners;

import app.ads.controller.AdController;
import app.ads.listener.AdListener;
import make.cycleskipping.conductorwidth.grillelamplight.delegate.BinderOutzActiv;

public class ResultRelayListener implements AdListener {
    public final BinderOutzActiv activity;

    public ResultRelayListener(BinderOutzActiv activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(AdController ad) {
        // The null check means show() runs only on a controller that was actually delivered.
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
