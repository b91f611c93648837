/*
 * AdListener for BinderOutzActiv whose only action is to show an ad once it has loaded. The open,
 * fail, click and close events have empty bodies, so none of them updates the activity.
 */
package app.delegate.listeners;

import app.ads.controller.AdController;
import app.ads.listener.AdListener;
import make.cycleskipping.conductorwidth.grillelamplight.delegate.BinderOutzActiv;

public class ResultPassListener implements AdListener {
        public final BinderOutzActiv activity;

        public ResultPassListener(BinderOutzActiv activity) {
            this.activity = activity;
        }

        @Override
        public void onAdLoaded(AdController ad) {
            // When the load callback passes null there is nothing to show, so the method returns
            // at once.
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
