/*
 * Passes FlashController open and close events on to the activity: opening calls
 * setTorchFromActivity with true, closing with false.
 */
package app.delegate.listeners;

import app.flash.FlashController;
import make.cycleskipping.conductorwidth.grillelamplight.delegate.BinderOutzActiv;

public class SelectionToggleListener implements FlashController.FlashListener {
        public final BinderOutzActiv activity;

        public SelectionToggleListener(BinderOutzActiv activity) {
            this.activity = activity;
        }

        @Override
        public void onClosed() {
            // Closing goes through deselect, so the close event and a direct deselect() call make
            // the same false update.
            deselect();
        }

        @Override
        public void onOpened() {
            BinderOutzActiv.setTorchFromActivity(activity, true );
        }

        public void deselect() {
            BinderOutzActiv.setTorchFromActivity(activity, false);
        }
	
	
}
