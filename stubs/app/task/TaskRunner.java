package app.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ads.controller.AdController;
import app.ads.listener.AdListener;

/**
 * Stand-in for the ad network's loader, which can't be had here: it "loads" an ad off the main
 * thread and hands an AdController to the listener on the main thread.
 */
public class TaskRunner {
    public static final String TAG = "TaskRunner";
    public static final ExecutorService LOADER = Executors.newSingleThreadExecutor();

    public final Context context;
    public AdListener callback;

    public TaskRunner(Context context) {
        this.context = context;
    }

    public void setCallback(AdListener callback) {
        this.callback = callback;
    }

    public void execute() {
        final Handler main = new Handler(Looper.getMainLooper());
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "ad loads");
                final AdController ad = new AdController();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onAdLoaded(ad);
                        }
                    }
                });
            }
        });
    }
}
