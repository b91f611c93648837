package app.flash;

import android.hardware.camera2.CameraManager;

/**
 * The API 23+ close that dispatchClose posts: the torch goes off and closing is cleared.
 */
public class CloseDispatch implements Runnable {
    public final FlashController controller;

    public CloseDispatch(FlashController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        try {
            CameraManager cameraManager = FlashController.getCameraManager(controller);
            if (cameraManager != null) {
                cameraManager.setTorchMode("0", false);
            }
            Logger.log(FlashController.getTag(), "----- close flash lisght");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FlashController.setClosing(controller, false);
        }
    }
}
