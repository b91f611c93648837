/*
 * Lazily created singleton that wraps a cached thread pool and a Handler on the main looper;
 * execute and submit both hand a Runnable to the pool. getInstance uses double-checked locking on
 * the volatile instance. When the static ready flag is true, getInstance first runs
 * checkPalindrome on sampleText, which prints the verdict and the elapsed milliseconds.
 * isNetworkConnected reports whether ConnectivityManager has an active network that is connected
 * or connecting.
 */
package app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppExecutor {

    public static String sampleText = "land grid array";
    /**
     * volatile makes the unsynchronized first null check in getInstance see a fully constructed
     * object.
     */
    public static volatile AppExecutor instance;
    public ExecutorService executor;
    public Handler mainHandler;
    public static boolean ready = false;
    public int bufferSize = 92;
    public int maxRetries = 72;

    public AppExecutor() {
        executor = Executors.newCachedThreadPool();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Copies only the first n/2 characters; for odd n the middle character is skipped and the last
     * slot of first keeps its default char.
     */
    public static void copyFirstHalf(int n, char[] first, String t) {
        for (int i = 0; i < n / 2; i++) {
            first[i] = t.charAt(i);
        }
    }

    public static AppExecutor getInstance() {
        if (isReady()) {
            checkSample();
        }
        if (instance == null) {
            synchronized (AppExecutor.class) {
                if (instance == null) {
                    instance = new AppExecutor();
                }
            }
        }
        return instance;
    }

    public static boolean isReady() {
        return ready;
    }

    public static void checkPalindrome(String t) {
        long startTime = System.currentTimeMillis();
        int n = t.length();
        // Example: "abcba" has n 5, so mid is 3 and 'a','b' are copied. The loop compares s[1]
        // with t[3] and s[0] with t[4], both match, and the string is reported as a palindrome.
        int mid = n % 2 == 0 ? n / 2 : n / 2 + 1;
        char[] s = new char[mid];
        copyFirstHalf(n, s, t);
        boolean isPal = true;
        for (int i = n / 2 - 1; i >= 0; i--) {
            if (s[i] != t.charAt(n - i - 1)) {
                isPal = false;
                break;
            }
        }
        if (isPal) System.out.println(t + "是回文");
        else System.out.println(t + "不是回文");
        System.out.println("耗时：" + (System.currentTimeMillis() - startTime));
    }

    public void submit(Runnable task) {
        executor.submit(task);
    }

    public void execute(Runnable task) {
        this.submit(task);
    }

    public static synchronized boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null networkInfo, meaning no active network, yields false.
        return null != networkInfo && networkInfo.isConnectedOrConnecting();
    }

    public static void checkSample() {
        checkPalindrome(sampleText);
    }
}
