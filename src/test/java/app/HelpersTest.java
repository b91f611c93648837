/*
 * Checks the helpers that the screens rely on: preference stores, brightness, the density scaler,
 * device info, the network check and the background executor. Several helpers are singletons or
 * hold static fields, including the PreferenceStore instance and DensityScaler.density. Tests
 * clear those fields to force fresh state and to prove that values were written to storage rather
 * than held in memory. The density test checks the application and the activity display metrics
 * together, both before and after a font-scale change.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import app.flash.BrightnessController;
import app.flash.DensityScaler;
import app.flash.PreferenceStore;
import app.utils.AppExecutor;
import app.utils.DeviceHelper;
import app.utils.PrefsStore;
import make.cycleskipping.conductorwidth.grillelamplight.delegate.nRuleCheckingIn;

/** The helpers behind the screens. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void helpersStoreFlagsSetBrightnessAndRunTasks() throws Exception {
        Application app = TestDevice.setUp(true);
        Activity screen = Robolectric.buildActivity(nRuleCheckingIn.class).setup().get();
        PreferenceStore store = PreferenceStore.getInstance(screen);
        // Given an activity or the application, getInstance returns the same object.
        assertSame(store, PreferenceStore.getInstance(app));
        // An unset key returns the caller's default, here true.
        assertTrue(store.loadBoolean("flag_launch_off", true));
        store.saveBoolean("flag_launch_off", false);
        // Dropping the static instance makes the next getInstance build a new store, so reading
        // false proves the value was persisted.
        PreferenceStore.instance = null;
        assertFalse(PreferenceStore.getInstance(app).loadBoolean("flag_launch_off", true));

        BrightnessController.applyBrightness(screen, 0.25f);
        assertEquals(0.25f, BrightnessController.getScreenBrightness(screen), 0f);

        CompletableFuture<Thread> ran = new CompletableFuture<>();
        // The task records the thread it ran on. get waits at most five seconds, so a task that
        // never runs fails the test instead of hanging.
        AppExecutor.getInstance().execute(() -> ran.complete(Thread.currentThread()));
        assertNotSame(Looper.getMainLooper().getThread(), ran.get(5, TimeUnit.SECONDS));
    }

    @Test
    @Config(qualifiers = "w400dp-h700dp-xhdpi")
    public void densityScalerFitsWidthTo360dpAndKeepsFontRatio() {
        Application app = TestDevice.setUp(true);
        // Cleared so the scaler takes this test's metrics instead of values kept from an earlier
        // test.
        DensityScaler.density = 0;
        RuntimeEnvironment.setFontScale(1.2f);
        Activity screen = Robolectric.buildActivity(nRuleCheckingIn.class).setup().get();
        for (DisplayMetrics m : new DisplayMetrics[]{app.getResources().getDisplayMetrics(),
                screen.getResources().getDisplayMetrics()}) {
            assertEquals(800 / 360f, m.density, 1e-4f);
            assertEquals(355, m.densityDpi);
            assertEquals(1.2f * 800 / 360f, m.scaledDensity, 1e-4f);
        }
        // A font change reaches the listener, and the next screen takes the new ratio.
        RuntimeEnvironment.setFontScale(1.5f);
        // Delivers the configuration change to the application by hand so its listener sees the
        // new 1.5 font scale.
        app.onConfigurationChanged(app.getResources().getConfiguration());
        screen = Robolectric.buildActivity(nRuleCheckingIn.class).setup().get();
        assertEquals(800 / 360f, screen.getResources().getDisplayMetrics().density, 1e-4f);
        assertEquals(1.5f * 800 / 360f, screen.getResources().getDisplayMetrics().scaledDensity, 1e-4f);
        // Cleared again so a later test's application starts without this test's density.
        DensityScaler.density = 0; // the next test's app saves its own metrics
    }

    @Test
    public void prefsStorePicksTheTypeFromTheValue() {
        Application app = TestDevice.setUp(true);
        // One value of each supported type. Keys carry the type's simple name, such as "kInteger",
        // so the five entries never collide.
        Object[] values = {"s", 3, true, 1.5f, 7L};
        for (Object v : values) {
            PrefsStore.savePreference(app, "k" + v.getClass().getSimpleName(), v);
        }
        Object[] defaults = {"", 0, false, 0f, 0L};
        for (int i = 0; i < values.length; i++) {
            assertEquals(values[i], PrefsStore.getPreference(app, "k" + values[i].getClass().getSimpleName(), defaults[i]));
            // A missing key gives back the default whatever its type.
            assertEquals(defaults[i], PrefsStore.getPreference(app, "missing", defaults[i]));
        }
        // A StringBuilder is read back as the string "sb". A Double default makes getPreference
        // return null, as this test expects.
        PrefsStore.savePreference(app, "other", new StringBuilder("sb"));
        assertEquals("sb", PrefsStore.getPreference(app, "other", "x"));
        assertNull(PrefsStore.getPreference(app, "other", 2.0));
    }

    @Test
    public void deviceHelperAndExecutorBranches() {
        Application app = TestDevice.setUp(true);
        assertEquals(1, DeviceHelper.getVersionCode(app));
        // A null Android ID gives an empty string rather than null.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        assertEquals("", DeviceHelper.getAndroidId(app));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        assertEquals("a1b2", DeviceHelper.getAndroidId(app));

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The emulated device starts with an active network; clearing it makes the check report no
        // connection.
        assertTrue(AppExecutor.isNetworkConnected(app));
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(AppExecutor.isNetworkConnected(app));

        String out = AlgorithmsTest.console("", () -> {
            AppExecutor.checkPalindrome("abcba");
            AppExecutor.checkPalindrome("abba");
            AppExecutor.checkPalindrome("abca");
            AppExecutor.checkPalindrome("abcda");
        });
        // Each call prints whether the word is a palindrome, then a line with the elapsed time as
        // digits only. Odd and even lengths are covered on both sides of the verdict.
        assertTrue(out, out.matches("abcba是回文\n耗时：\\d+\nabba是回文\n耗时：\\d+\nabca不是回文\n耗时：\\d+\nabcda不是回文\n耗时：\\d+\n"));
    }
}
