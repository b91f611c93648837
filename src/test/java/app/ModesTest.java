/*
 * Checks the three full-screen modes on the main screen: the warning flash, the white screen and
 * the red/blue overlay. Each test launches the main activity with the launch flag stored as false
 * and records its window brightness. It then opens a mode and advances the clock to step its
 * animation. Back must hide the layer, restore that brightness and keep the activity open.
 * logged() waits for background work and posted main-thread work before searching the log, because
 * events and ad messages are written outside the click itself.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.led.flashlight.superbright.mutifunction.R;

import make.cycleskipping.conductorwidth.grillelamplight.delegate.BinderOutzActiv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.flash.PreferenceStore;
import app.task.TaskRunner;

/** Warning, white screen and red/blue overlay, each with its event and ad. */
@RunWith(RobolectricTestRunner.class)
public class ModesTest {
    BinderOutzActiv activity;
    float saved;

    @Before
    public void start() {
        TestDevice.setUp(true);
        // Stored before launch so the main screen opens with no torch and no white panel, giving
        // every mode a clean start.
        PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).saveBoolean("flag_launch_off", false);
        activity = TorchTest.launch(Robolectric.buildActivity(BinderOutzActiv.class));
        // Brightness before any mode opens, which back has to restore.
        saved = brightness();
        ShadowLog.clear();
    }

    float brightness() {
        return activity.getWindow().getAttributes().screenBrightness;
    }

    static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    boolean logged(String tag, String text) throws Exception {
        // Waits for an empty task on the loader, then idles the main thread, so logging handed to
        // either has had its turn before the search.
        TaskRunner.LOADER.submit(() -> { }).get();
        TestDevice.idle();
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    void assertBackRestores(View layer) {
        // Back here must close the open layer rather than finish the activity.
        activity.onBackPressed();
        assertFalse(shown(layer));
        assertEquals(saved, brightness(), 0f);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void warningAlternatesEverySecond() throws Exception {
        // With chance at 100 the warning mode shows an ad; the white-screen test sets -1 and no ad
        // is logged.
        activity.chance = 100;
        TorchTest.click(activity, R.id.wercompensation);
        assertTrue(shown(activity.warningLayout));
        assertEquals(1.0f, brightness(), 0f);
        assertTrue(shown(activity.ledPanelA));
        assertEquals(View.INVISIBLE, activity.ledPanelB.getVisibility());
        // The hidden half shows the layer's dark background, not the screen beneath.
        assertEquals(Color.BLACK, ((ColorDrawable) activity.warningLayout.getBackground()).getColor());
        // Every 1000 ms the two LED halves swap between visible and invisible.
        TestDevice.advance(1000);
        assertEquals(View.INVISIBLE, activity.ledPanelA.getVisibility());
        assertTrue(shown(activity.ledPanelB));
        TestDevice.advance(1000);
        assertTrue(shown(activity.ledPanelA));
        assertTrue(logged("EventReporter", "Param_Light_Content:open_warning Param_Light_Type_011"));
        assertTrue(logged("AdController", "ad shows"));
        assertBackRestores(activity.warningLayout);
    }

    @Test
    public void whiteScreenAtFullBrightnessReportsAfterTheFirstOpening() throws Exception {
        activity.chance = -1;
        TorchTest.click(activity, R.id.grillelampligh);
        assertTrue(shown(activity.whitePanel));
        assertEquals(1.0f, brightness(), 0f);
        // The first opening logs no event; the second opening below does.
        assertFalse(logged("EventReporter", "open_white"));
        assertBackRestores(activity.whitePanel);

        TorchTest.click(activity, R.id.grillelampligh);
        assertTrue(logged("EventReporter", "Param_Light_Content:open_white Param_Light_Type_012"));
        assertFalse(logged("AdController", "ad shows"));
    }

    @Test
    public void overlayBlinksPowerThenOffPanelInSixTickPhases() throws Exception {
        TorchTest.click(activity, R.id.offstat);
        assertTrue(shown(activity.overlayLayout));
        // Ticks are 100 ms apart. In ticks 1 to 6 the power panel shows on odd ticks only, and in
        // ticks 7 to 12 the off panel does, so each panel blinks three times per phase.
        for (int tick = 1; tick <= 12; tick++) {
            boolean odd = tick % 2 == 1;
            assertEquals("tick " + tick, tick <= 6 && odd, shown(activity.powerPanel));
            assertEquals("tick " + tick, tick > 6 && odd, shown(activity.offPanel));
            TestDevice.advance(100);
        }
        assertTrue(logged("EventReporter", "Param_Light_Content:open_red_blue Param_Light_Type_013"));
        assertBackRestores(activity.overlayLayout);
        TestDevice.advance(100);
        // The cycle starts again from stage 0: the first power phase is one tick longer.
        TorchTest.click(activity, R.id.offstat);
        assertFalse(shown(activity.powerPanel));
        TestDevice.advance(100);
        assertTrue(shown(activity.powerPanel));
    }

    /**
     * Sends a real down and up at the target's centre through the decor view. The topmost view at
     * that point receives them, unlike performClick, which goes straight to the target.
     * getLocationInWindow gives window coordinates, which match what the decor view expects.
     */
    void tapAt(View target) {
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = activity.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        TestDevice.idle();
    }

    @Test
    public void eachLayerTakesTheTapsThatLandOnIt() {
        View sos = activity.findViewById(R.id.ogentungstenlam);
        tapAt(sos);
        // With no layer up, the tap reaches SOS and selects it; a click then clears it for the
        // loop.
        assertTrue("the tap reaches SOS with no layer up", activity.sosButton.isSelected());
        TorchTest.click(activity, R.id.ogentungstenlam);
        assertFalse(activity.sosButton.isSelected());

        int[] modes = {R.id.wercompensation, R.id.grillelampligh, R.id.offstat};
        View[] layers = {activity.warningLayout, activity.whitePanel, activity.overlayLayout};
        // With each mode open, taps on SOS and on the main button land on the layer, so SOS stays
        // unselected and the torch stays off, before back closes the layer.
        for (int i = 0; i < modes.length; i++) {
            TorchTest.click(activity, modes[i]);
            tapAt(sos);
            assertFalse(activity.sosButton.isSelected());
            tapAt(activity.mainButton);
            assertFalse(TestDevice.torchOn());
            assertBackRestores(layers[i]);
        }
    }
}
