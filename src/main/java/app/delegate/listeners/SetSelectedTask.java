/*
 * Runnable that applies the captured selection flag to the activity's switch button when run.
 */
package app.delegate.listeners;

import make.cycleskipping.conductorwidth.grillelamplight.delegate.BinderOutzActiv;

public class SetSelectedTask implements Runnable {

    public final boolean selected;
    public final BinderOutzActiv activity;

    public SetSelectedTask(BinderOutzActiv activity, boolean selected) {
        this.activity = activity;
        this.selected = selected;
    }

    @Override
    public void run() {
        // If getSwitchButton returns null the task ends here instead of calling setSelected on
        // null.
        if ( BinderOutzActiv.getSwitchButton(activity) == null) return;
        BinderOutzActiv.getSwitchButton(activity).setSelected(selected);
    }
}
