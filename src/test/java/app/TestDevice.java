/*
 * Fixture for the Robolectric tests. setUp registers a back camera "0" with a flash and switches
 * its torch off. It grants or denies the camera permission and puts the app's static state back to
 * defaults. The other helpers read camera "0"'s torch from the shadow camera manager and run the
 * main looper, either until idle or through a span of fake time.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.time.Duration;

import app.flash.FlashController;
import app.flash.HardwareBridge;
import app.flash.PreferenceStore;

/**
 * The device the tests run on: a back camera "0" with a flash, and the app's singletons, which
 * outlive one test's Application, reset.
 */
public final class TestDevice {
    private TestDevice() {
    }

    public static Application setUp(boolean grantCamera) {
        Application app = RuntimeEnvironment.getApplication();
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(cameraManager()).addCamera("0", characteristics);
        try {
            // The torch is switched off explicitly so torchOn reads false before any test acts.
            cameraManager().setTorchMode("0", false);
        } catch (Exception e) {
            // Any failure is rethrown as an AssertionError, which aborts the test without callers
            // having to declare a checked exception.
            throw new AssertionError(e);
        }
        if (grantCamera) {
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        } else {
            shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        }
        PreferenceStore.instance = null;
        // The controller singleton itself is kept, so its fields are restored by hand: no camera
        // manager, mode 0, not closing, no listener.
        FlashController controller = FlashController.getInstance();
        controller.cameraManager = null;
        controller.mode = 0;
        controller.closing = false;
        controller.listener = null;
        // Clears the pulse writer's static callback so none set by an earlier test is left behind.
        HardwareBridge.PulseWriter.setCallback(null);
        return app;
    }

    public static CameraManager cameraManager() {
        return (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
    }

    public static boolean torchOn() {
        return shadowOf(cameraManager()).getTorchMode("0");
    }

    public static void idle() {
        // idle runs only tasks that are already due.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void advance(long ms) {
        // Moves the fake clock forward by ms and runs every task that falls due within that span;
        // SosTest steps the pulse timing this way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
