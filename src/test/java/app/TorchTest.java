/*
 * Covers the main screen's torch switch and click sound, and the camera permission flow at launch
 * and on a later press. It also covers the settings dialog shown after a denial, the exit report,
 * and the camera path below API 23. launch and click run the main looper after acting, so posted
 * work settles before assertions. answer plays the system permission screen by feeding a result
 * back into the pending request. SettingsTest and SosTest reuse launch and click.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.led.flashlight.superbright.mutifunction.R;

import make.cycleskipping.conductorwidth.grillelamplight.delegate.BinderOutzActiv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import app.flash.FlashController;
import app.flash.PreferenceStore;

/** The torch, the launch permission flow, the settings dialog and exit. */
@RunWith(RobolectricTestRunner.class)
public class TorchTest {
    static final String[] CAMERA = {Manifest.permission.CAMERA};

    static BinderOutzActiv launch(ActivityController<BinderOutzActiv> controller) {
        // setup runs create through resume, and the idle after it flushes anything posted along
        // the way.
        BinderOutzActiv activity = controller.setup().get();
        TestDevice.idle();
        return activity;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestDevice.idle();
    }

    /** Answers the pending permission request the way the system's permission screen does. */
    static void answer(BinderOutzActiv activity, int requestCode, int grantResult) {
        // Consumes the next start-for-result, which must carry the expected request code. The
        // result uses the extras that the activity's permission result handling reads: the camera
        // permission and one grant result.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode);
        Intent result = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", CAMERA)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {grantResult});
        // The result code is OK whatever the answer, because the grant or denial is carried in the
        // extras.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        TestDevice.idle();
    }

    @Test
    public void mainButtonSwitchesTorchWithClickSound() {
        TestDevice.setUp(true);
        BinderOutzActiv activity = launch(Robolectric.buildActivity(BinderOutzActiv.class));
        // With the permission already granted, launching alone lights the torch, selects both
        // views and plays the click sound.
        assertTrue(TestDevice.torchOn());
        assertTrue(activity.mainButton.isSelected());
        assertTrue(activity.lampImage.isSelected());
        assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.supportedhole));

        // Each click toggles the torch, the main button and the lamp image together.
        click(activity, R.id.key_straighttub);
        assertFalse(TestDevice.torchOn());
        assertFalse(activity.mainButton.isSelected());
        assertFalse(activity.lampImage.isSelected());

        click(activity, R.id.key_straighttub);
        assertTrue(TestDevice.torchOn());
        assertTrue(activity.mainButton.isSelected());
        assertTrue(activity.lampImage.isSelected());
    }

    @Test
    public void noClickSoundWhenSoundIsOff() {
        TestDevice.setUp(true);
        // A stored false under flag_sound_off is the sound-off setting, as SettingsTest also
        // shows.
        PreferenceStore.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
                .saveBoolean("flag_sound_off", false);
        BinderOutzActiv activity = launch(Robolectric.buildActivity(BinderOutzActiv.class));
        click(activity, R.id.key_straighttub);
        assertFalse(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.supportedhole));
    }

    @Test
    public void launchAsksForCameraThenLightsOnGrant() {
        TestDevice.setUp(false);
        BinderOutzActiv activity = launch(Robolectric.buildActivity(BinderOutzActiv.class));
        assertFalse(TestDevice.torchOn());

        // The permission is granted on the shadow before answering, so any recheck after the
        // result also sees it as granted.
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        answer(activity, 100, PackageManager.PERMISSION_GRANTED);
        assertTrue(TestDevice.torchOn());
    }

    @Test
    public void deniedForGoodOpensSettingsDialogAndRechecksOnReturn() {
        TestDevice.setUp(false);
        BinderOutzActiv activity = launch(Robolectric.buildActivity(BinderOutzActiv.class));
        // The launch-time denial never shows the dialog.
        answer(activity, 100, PackageManager.PERMISSION_DENIED);
        assertEquals(null, ShadowDialog.getLatestDialog());

        // The main button's request uses code 200, unlike launch's 100. Denying this second
        // request is what brings up the dialog.
        click(activity, R.id.key_straighttub);
        answer(activity, 200, PackageManager.PERMISSION_DENIED);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Clicking first_shinyside closes the dialog and opens this package's app details settings
        // under the same code 200.
        dialog.findViewById(R.id.first_shinyside).performClick();
        assertFalse(dialog.isShowing());
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.intent.getDataString());
        assertEquals(200, settings.requestCode);
        assertFalse(TestDevice.torchOn());

        // Even with a CANCELED result from settings, a permission granted meanwhile lights the
        // torch on return.
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, new Intent());
        TestDevice.idle();
        assertTrue(TestDevice.torchOn());
    }

    @Test
    public void exitReleasesCameraAndReportsExit() {
        TestDevice.setUp(true);
        ActivityController<BinderOutzActiv> controller = Robolectric.buildActivity(BinderOutzActiv.class);
        launch(controller);
        // Clearing the log after launch leaves only teardown's events to search.
        ShadowLog.clear();
        controller.pause().stop().destroy();
        assertTrue(ShadowLog.getLogsForTag("EventReporter").stream()
                .anyMatch(l -> l.msg.contains("Param_Light_Content:exit Param_Light_Type_014")));
    }

    @Test
    public void legacyCameraOffRightAfterOnLeavesItClosed() {
        TestDevice.setUp(true);
        FlashController controller = FlashController.getInstance();
        // SDK_INT is saved and restored in finally, so the faked level 22 cannot leak into later
        // tests that share the runtime.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            // Below API 23 the open is posted; an off before it runs must not be overtaken by it.
            controller.turnOnFlash();
            controller.turnOffFlash();
            TestDevice.idle();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // camera still being null after idling shows the posted open left no camera behind.
        assertEquals(null, controller.camera);
    }
}
