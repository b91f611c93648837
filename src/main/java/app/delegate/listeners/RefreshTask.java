/*
 * Runnable that, whenever it is run, applies BinderOutzActiv's static refreshOverlay helper to the
 * activity captured at construction.
 */
package app.delegate.listeners;

import make.cycleskipping.conductorwidth.grillelamplight.delegate.BinderOutzActiv;

public class RefreshTask implements Runnable {

        public final BinderOutzActiv activity;

        public RefreshTask(BinderOutzActiv activity) {
            this.activity = activity;	}


        @Override
        public void run() {
            BinderOutzActiv.refreshOverlay(activity);
        }

}
