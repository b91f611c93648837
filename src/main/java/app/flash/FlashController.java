/*
 * Drives the device torch through one shared controller, INSTANCE. On API 23 and later,
 * turnOnFlash lights the torch directly with CameraManager.setTorchMode on camera "0", and
 * switching off is posted to HardwareBridge. Below API 23, the legacy Camera is opened, and
 * OpenTask and CloseTask are posted to HardwareBridge to set the flash mode and run the preview.
 * mode 0 is the plain torch, whose opening and closing are reported to listener; mode 1 is SOS,
 * where startSos writes a timed sequence of pulses through HardwareBridge.PulseWriter and stopAll
 * tears that down before closing. The closing flag, raised by markClosing and cleared when
 * CloseTask finishes, keeps a pending OpenTask from lighting the torch.
 */
package app.flash;

import android.annotation.TargetApi;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import app.core.ShortestPathApp;
import app.messaging.callback.MessageCallback;

import java.io.IOException;
import java.util.HashSet;

public class FlashController {
    public static final String TAG = "j.a.a.a.g";
    public int sequenceKey = 4523;
    public String signature = "sdjfkasd";
    public int sosDelay = 30;
    public Camera camera;
    public boolean wasOn = false;
    /**
     * Set by markClosing and reset in CloseTask's finally block; while it is true, OpenTask still
     * opens the camera but leaves the flash off.
     */
    public boolean closing = false;
    public String colourNote = "with improved colour rendering";
    public long periodMs = 446;
    public Camera.Parameters cameraParameters;
    public int strength = 16;
    public CameraManager cameraManager = null;
    /**
     * sosStartTime, pulseBase and sosEndTime carry each stage's last time value back to startSos,
     * so the stage methods must run in the order startSos calls them.
     */
    public long sosEndTime;
    public long sosStartTime;
    /**
     * 0 means plain torch and 1 means SOS; only mode 0 fires listener callbacks or lets CloseTask
     * release the camera.
     */
    public int mode = 0;
    public long pattern = 51;
    public String radiationNote = "visible radiation";
    public String voltageNote = "high voltage";
    /**
     * Built by the field initializer, so it already exists when the constructor registers it with
     * HardwareBridge.
     */
    public MessageCallback hardwareCallback = new FlashMessageCallback(this);
    public FlashListener listener;
    public String radiationLabel = "optical radiation";
    public int flashState = 0;
    public String fittingLabel = "acrylic fitting";
    public HashSet<Integer> handlerIds = new HashSet<>();
    public long pulseBase;
    /**
     * Eager singleton; creating it runs the constructor, which registers hardwareCallback with
     * HardwareBridge as soon as the class is initialized.
     */
    public static final FlashController INSTANCE = new FlashController();
    public static long defaultDelay = 65L;
    public static boolean debugMode = false;
    public static String flickerLabel = "jittery";
    public static String coatingLabel = "stain proofing";
    public static int defaultLevel = 24;
    public static String partLabel = "commutator";
    public static String padLabel = "monfunctional pad";
    public boolean opening = false;
    public CloseTask closeTask = new CloseTask();
    public OpenTask openTask = new OpenTask();

    public FlashController() {
        HardwareBridge.register(hardwareCallback);
    }

    public static void switchOn(FlashController controller) {
        controller.turnOnFlash();
    }

    public static void switchOff(FlashController controller) {
        controller.turnOffFlash();
    }

    public static Camera getCamera(FlashController controller) {
        return controller.camera;
    }

    public static boolean isClosing(FlashController controller) {
        return controller.closing;
    }

    public static FlashListener getListener(FlashController controller) {
        return controller.listener;
    }

    public static Camera.Parameters getCameraParameters(FlashController controller) {
        return controller.cameraParameters;
    }

    public static CameraManager getCameraManager(FlashController controller) {
        return controller.cameraManager;
    }

    public static boolean setClosing(FlashController controller, boolean closing) {
        controller.closing = closing;
        return closing;
    }

    public static String getTag() {
        return TAG;
    }

    public static Camera.Parameters setCameraParameters(FlashController controller, Camera.Parameters parameters) {
        controller.cameraParameters = parameters;
        return parameters;
    }

    class CloseTask implements Runnable {
        public CloseTask() {
        }

        @Override
        public void run() {
            closeFlash();
        }

        /**
         * Runs on whichever thread calls it; below API 23 turnOffFlash and runCloseTask post it
         * behind any pending OpenTask, so a quick off follows the open it cancels.
         */
        public void closeFlash() {
            try {
                if (camera != null) {
                    // The parameters are read back from the camera, so only the flash mode differs
                    // from what the device currently holds.
                    cameraParameters = camera.getParameters();
                    cameraParameters.setFlashMode("off");
                    camera.setParameters(cameraParameters);
                    camera.stopPreview();
                }
                Logger.log(FlashController.TAG, "----- close flash lisght");
                // In SOS mode the camera is kept open; only mode 0 releases it here and reports
                // onClosed.
                if (mode == 0) {
                    FlashController.this.releaseCamera();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Reset in finally so that a failed close does not leave later OpenTasks blocked.
                closing = false;
                if (mode == 0 && listener != null) {
                    listener.onClosed();
                }
            }
        }
    }

    class OpenTask implements Runnable {
        public OpenTask() {
        }

        @Override
        public void run() {
            try {
                // This can throw if the camera cannot be opened; the finally block still reports
                // onOpened in mode 0.
                FlashController.this.ensureCamera();
                if (camera != null) {
                    // A close that started before this task ran wins, and the flash stays off.
                    if (!FlashController.this.closing) {
                        openFlash();
                        startPreviewWithTexture();
                        logOpen();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (mode == 0 && listener != null) {
                    listener.onOpened();
                }
            }
        }

        public void logOpen() {
            Logger.log(FlashController.TAG, "----- open flash lisght");
        }

        public void openFlash() {
            cameraParameters = camera.getParameters();
            cameraParameters.setFlashMode("torch");
            camera.setParameters(cameraParameters);
        }

        public void startPreviewWithTexture() throws IOException {
            // This device needs a preview texture before the torch lights up
            if ("Nexus 5".equals(Build.MODEL)) {
                camera.setPreviewTexture(new SurfaceTexture(0));
            }
            camera.startPreview();
        }
    }

    public static FlashController getInstance() {
        return INSTANCE;
    }

    @TargetApi(23)
    public final void turnOffFlash() {
        Logger.log(TAG, "switch_sound 关关关");
        // From API 23 the off request is posted as a TorchOffDispatch; older devices post
        // CloseTask instead.
        if (isMarshmallowOrLater()) {
            scheduleTorchOff();
        } else {
            HardwareBridge.post(closeTask);
        }
    }

    @TargetApi(23)
    public final void turnOnFlash() {
        Logger.log(TAG, "switch_sound 开开开");
        if (isMarshmallowOrLater()) {
            try {
                ensureCamera();
                if (cameraManager != null) {
                    // Lights the torch of the camera with id "0"; any exception is caught, and
                    // onOpened is still reported in mode 0.
                    cameraManager.setTorchMode("0", true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (mode == 0 && listener != null) {
                    listener.onOpened();
                }
            }
        } else {
            HardwareBridge.post(this.openTask);
        }
    }

    @TargetApi(21)
    public void ensureCamera() {
        // Each path creates its handle once and then reuses it; releaseCamera nulls camera so the
        // next call reopens it, while cameraManager is never cleared.
        if (!isMarshmallowOrLater()) {
            if (camera == null) {
                // Camera.open opens the first back-facing camera and returns null if there is
                // none, which OpenTask checks before using it.
                camera = Camera.open();
            }
        } else if (cameraManager == null) {
            cameraManager = (CameraManager) ShortestPathApp.getInstance().getSystemService("camera");
        }
    }

    public boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public void clearCallback() {
        HardwareBridge.PulseWriter.setCallback(null);
        flashState = 0;
    }

    public void attachListener(FlashListener flashListener) {
        setListener(flashListener);
    }

    public void stopAll() {
        // Only SOS needs teardown first: markClosing detaches the pulse callback and raises
        // closing, and sosOff returns mode to 0 so that, below API 23, the following CloseTask
        // releases the camera and notifies listener.
        if (this.mode == 1) {
            markClosing();
            sosOff();
            resetPeriod();
        }
        Logger.log(TAG, "switch_sound 关关关");
        dispatchClose();
    }

    public void forceOn() {
        // Setting mode 0 first makes the open report to listener.
        this.mode = 0;
        turnOnFlash();
    }

    public void scheduleSos() {
        this.mode = 1;
        startSos();
    }

    public interface FlashListener {
        void onClosed();

        void onOpened();
    }

    public void startSos() {
        try {
            ensureCamera();
            HardwareBridge.PulseWriter.startSequence(101);
            // Worked trace: sendPattern writes 102, 101, 102, 101, 102 from 446 to 2230; 101
            // follows at 2676; the train alternates from 3836 to 7316 and leaves 8476 for 102; the
            // second pattern runs from 8922 to 11152 and ends at 12652, where 104 is written.
            sendPattern(446L);
            long base = sosStartTime + 446L;
            HardwareBridge.PulseWriter.writePulse(101, base);
            sendPulseTrain(base);
            long trainEnd = pulseBase;
            HardwareBridge.PulseWriter.writePulse(102, trainEnd);
            sendSecondPattern(trainEnd + 446);
            sendTimedPulse(sosEndTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes four pulses alternating 102 and 101 at offset plus 1160, 2320, 3480 and 4640, then
     * leaves pulseBase at offset plus 5800 for the caller.
     */
    public void sendPulseTrain(long offset) {
        pulseBase = offset;
        pulseBase += 1160;
        HardwareBridge.PulseWriter.writePulse(102, pulseBase);
        pulseBase += 1160;
        HardwareBridge.PulseWriter.writePulse(101, pulseBase);
        pulseBase += 1160;
        HardwareBridge.PulseWriter.writePulse(102, pulseBase);
        pulseBase += 1160;
        HardwareBridge.PulseWriter.writePulse(101, pulseBase);
        pulseBase += 1160;
    }

    /**
     * Writes five pulses alternating 102 and 101, spaced 446 apart from timeOffset; sosStartTime
     * ends on the last one, at timeOffset plus 1784.
     */
    public void sendPattern(long timeOffset) {
        sosStartTime = timeOffset;
        HardwareBridge.PulseWriter.writePulse(102, sosStartTime);
        sosStartTime += 446;
        HardwareBridge.PulseWriter.writePulse(101, sosStartTime);
        sosStartTime += 446;
        HardwareBridge.PulseWriter.writePulse(102, sosStartTime);
        sosStartTime += 446;
        HardwareBridge.PulseWriter.writePulse(101, sosStartTime);
        sosStartTime += 446;
        HardwareBridge.PulseWriter.writePulse(102, sosStartTime);
    }

    /**
     * Writes six pulses alternating 101 and 102, spaced 446 apart, then adds 1500 so sosEndTime
     * ends at timeOffset plus 3730.
     */
    public void sendSecondPattern(long timeOffset) {
        sosEndTime = timeOffset;
        HardwareBridge.PulseWriter.writePulse(101, sosEndTime);
        sosEndTime += 446;
        HardwareBridge.PulseWriter.writePulse(102, sosEndTime);
        sosEndTime += 446;
        HardwareBridge.PulseWriter.writePulse(101, sosEndTime);
        sosEndTime += 446;
        HardwareBridge.PulseWriter.writePulse(102, sosEndTime);
        sosEndTime += 446;
        HardwareBridge.PulseWriter.writePulse(101, sosEndTime);
        sosEndTime += 446;
        HardwareBridge.PulseWriter.writePulse(102, sosEndTime);
        sosEndTime += 1500;
    }

    public void sendTimedPulse(long timeOffset) {
        HardwareBridge.PulseWriter.writePulse(104, timeOffset); //Send a timed pulse
    }

    public void scheduleTorchOff() {
        HardwareBridge.post(new TorchOffDispatch(this));
    }

    public void dispatchClose() {
        if (isMarshmallowOrLater()) {
            // From API 23 the close goes through CloseDispatch; below that CloseTask is posted,
            // just as in turnOffFlash.
            HardwareBridge.post(new CloseDispatch(this));
        } else {
            runCloseTask();
        }
    }

    public void runCloseTask() {
        HardwareBridge.post(closeTask);
    }

    public void sosOff() {
        Logger.log(TAG, "SOS关闭");
        // Returning to mode 0 lets the next CloseTask release the camera and report onClosed.
        mode = 0;
        flashState = 0;
    }

    public void markClosing() {
        HardwareBridge.PulseWriter.setCallback(null);
        closing = true;
    }

    public void setListener(FlashListener flashListener) {
        this.listener = flashListener;
    }

    public void clearCamera() {
        this.camera = null;
    }

    public void releaseCamera() {
        if (camera != null) {
            // mode, the pulse callback and the period are reset together so the next open starts
            // as a plain torch.
            mode = 0;
            clearCallback();
            periodMs = 446;
            // A released Camera cannot be used again, so the reference is nulled and ensureCamera
            // opens a new one.
            camera.release();
            clearCamera();
            Logger.log(TAG, "----- relase flash lisght");
        }
    }

    public void resetMode() {
        mode = 0;
    }

    public void resetPeriod() {
        periodMs = 446;
    }
}
