/*
 * Opens the system app-details settings screen for a fixed package once a GraphDialog reports it
 * was dismissed. The screen is started for a result under the stored request code, so the host
 * activity receives the outcome through its result callback.
 */
package app.delegate.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.rating.GraphDialog;
import make.cycleskipping.conductorwidth.grillelamplight.delegate.BinderOutzActiv;

public class AppSettingsAction implements GraphDialog.OnDismissedListener {

    public final int requestCode;
    public final BinderOutzActiv activity;

    public AppSettingsAction(BinderOutzActiv activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onDismissed() {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Uri.fromParts builds a "package:<name>" URI, which is the form the app-details settings
        // screen expects.
        intent.setData(Uri.fromParts("package", "com.led.flashlight.superbright.mutifunction", null));
        // If no activity can handle the intent, the exception is swallowed and the dismissal has
        // no visible effect.
        try { activity.startActivityForResult(intent, requestCode); } catch(ActivityNotFoundException ignored) {}
    }
}
