package app.messaging.callback;

import android.os.Message;

/**
 * Has one abstract method, so a lambda or method reference can implement it.
 */
public interface MessageCallback {
    /**
     * Handles a message.
     *
     * @param message the message
     */
    void onMessage(Message message);
}
