package app.flash;

import android.os.Message;

import app.messaging.callback.MessageCallback;

/**
 * The controller's pulse handler: 101 lights the torch, 102 puts it out, 104 ends an SOS round.
 */
public class FlashMessageCallback implements MessageCallback {
    public final FlashController controller;

    public FlashMessageCallback(FlashController controller) {
        this.controller = controller;
    }

    @Override
    public void onMessage(Message message) {
        switch (message.what) {
            case 101:
                FlashController.switchOn(controller);
                break;
            case 102:
                FlashController.switchOff(controller);
                break;
            case 104:
                // The next round starts only while SOS is still the mode.
                if (controller.mode == 1) {
                    controller.startSos();
                }
                break;
            default:
                break;
        }
    }
}
