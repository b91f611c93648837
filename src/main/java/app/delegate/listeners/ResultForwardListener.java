/*
 * Ad listener that displays each ad the moment loading finishes. Every other callback is a no-op,
 * so a failed load simply leaves the screen as it was.
 */
package app.delegate.listeners;

import app.ads.controller.AdController;
import app.ads.listener.AdListener;
import make.cycleskipping.conductorwidth.grillelamplight.delegate.BinderOutzActiv;

public class ResultForwardListener implements AdListener {
    public final BinderOutzActiv activity;

    public ResultForwardListener(BinderOutzActiv activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(AdController ad) {
        // Returning on null keeps show() from being called on a missing controller.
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
