/*
 * Runnable that, whenever run, calls BinderOutzActiv's static refreshWarning helper on the
 * captured activity.
 */
package app.delegate.listeners;

import make.cycleskipping.conductorwidth.grillelamplight.delegate.BinderOutzActiv;

public class UpdateTask implements Runnable {

        public final BinderOutzActiv activity;

        public UpdateTask(BinderOutzActiv activity) {this.activity = activity;}


        @Override
        public void run() {
            BinderOutzActiv.refreshWarning(activity);
        }

}
