/*
 * Turns off the torch on camera id "0" through the controller's CameraManager, then notifies the
 * controller's listener, but only when the mode is 0.
 */
package app.flash;

import android.hardware.camera2.CameraManager;

/**
 * The API 23+ torch off, the mirror of turnOnFlash.
 */
public class TorchOffDispatch implements Runnable {
    public final FlashController controller;

    public TorchOffDispatch(FlashController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        try {
            CameraManager cameraManager = FlashController.getCameraManager(controller);
            // With no manager the camera call is skipped, but finally still runs.
            if (cameraManager != null) {
                cameraManager.setTorchMode("0", false);
            }
        } catch (Exception e) {
            // Printed, not rethrown, so the listener step still happens.
            e.printStackTrace();
        } finally {
            FlashController.FlashListener listener = FlashController.getListener(controller);
            if (controller.mode == 0 && listener != null) {
                listener.onClosed();
            }
        }
    }
}
