package app.flash;

/**
 * The API 23+ close that dispatchClose posts: like CloseTask, the torch goes off, the listener
 * hears of it in mode 0, and closing is cleared.
 */
public class CloseDispatch implements Runnable {
    public final FlashController controller;

    public CloseDispatch(FlashController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        try {
            new TorchOffDispatch(controller).run();
        } finally {
            FlashController.setClosing(controller, false);
        }
    }
}
