/*
 * When run, sets the main button and lamp image to the captured selection flag, then turns flash
 * off.
 */
package app.delegate.listeners;

import make.cycleskipping.conductorwidth.grillelamplight.delegate.BinderOutzActiv;

public class ResetSelectionTask implements Runnable {
    public ResetSelectionTask(BinderOutzActiv activity, boolean selected) {
        this.activity = activity;
        this.selected = selected;
    }

    public final boolean selected;

    public final BinderOutzActiv activity;


    @Override
    public void run() {
        BinderOutzActiv.getMainButton(activity).setSelected(selected);
        BinderOutzActiv.getLampImage(activity).setSelected(selected);
        // Flash is disabled even when selected is true; only the two views follow the flag.
        BinderOutzActiv.setFlashEnabled(activity, false);
    }

}
