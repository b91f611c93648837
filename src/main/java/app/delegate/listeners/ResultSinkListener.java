/*
 * Listener that calls show() on a freshly loaded ad and nothing more. Because the open, failure,
 * click and close handlers are empty, a failed or closed ad leaves the activity unchanged.
 */
package app.delegate.listeners;

import app.ads.controller.AdController;
import app.ads.listener.AdListener;
import make.cycleskipping.conductorwidth.grillelamplight.delegate.BinderOutzActiv;

public class ResultSinkListener implements AdListener {
        public final BinderOutzActiv activity;

        public ResultSinkListener(BinderOutzActiv activity) {
            this.activity = activity;
        }

        @Override
        public void onAdLoaded(AdController ad) {
            // Guards against a null controller, in which case the loaded event is ignored.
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
