package app.flash;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import app.messaging.callback.MessageCallback;

/**
 * FlashController's worker: camera work is posted here, and PulseWriter delivers the timed SOS
 * pulses to the registered callback. Both run on the main looper, so the pulses follow its clock.
 */
public class HardwareBridge {
    public static MessageCallback registered;
    public static Handler worker = new Handler(Looper.getMainLooper());

    public static void register(MessageCallback callback) {
        registered = callback;
    }

    public static void post(Runnable runnable) {
        worker.post(runnable);
    }

    public static class PulseWriter {
        public static MessageCallback callback;
        public static long sequenceStart;
        public static Handler pulses = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (callback != null) {
                    callback.onMessage(msg);
                }
                return true;
            }
        });

        /**
         * Arms the registered callback and sends code now; later pulses are timed from here.
         */
        public static void startSequence(int code) {
            callback = registered;
            sequenceStart = SystemClock.uptimeMillis();
            pulses.sendEmptyMessage(code);
        }

        public static void writePulse(int code, long atMs) {
            pulses.sendEmptyMessageAtTime(code, sequenceStart + atMs);
        }

        /**
         * null also drops the pulses still pending, so a stopped sequence never fires again.
         */
        public static void setCallback(MessageCallback messageCallback) {
            callback = messageCallback;
            if (messageCallback == null) {
                pulses.removeCallbacksAndMessages(null);
            }
        }
    }
}
