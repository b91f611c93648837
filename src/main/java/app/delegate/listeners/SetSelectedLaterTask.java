/*
 * When run, sets the switch button's selection to the flag captured at construction, or does
 * nothing if the activity has no switch button.
 */
package app.delegate.listeners;

import make.cycleskipping.conductorwidth.grillelamplight.delegate.BinderOutzActiv;

public class SetSelectedLaterTask implements Runnable {
        public final BinderOutzActiv activity;
        public final boolean selected;


        public SetSelectedLaterTask(BinderOutzActiv activity, boolean selected) {
            this.activity = activity;
            this.selected = selected;
        }

        @Override
        public void run() {
            // A null button means there is nothing to update, so run returns without touching any
            // view.
            if( BinderOutzActiv.getSwitchButton(activity) == null) return;
            BinderOutzActiv.getSwitchButton(activity).setSelected(selected);
        }
    }
