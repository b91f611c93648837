/*
 * Checks that the light-mode screen stores its choices and that the main screen obeys them at
 * launch. Each row click writes a boolean through PreferenceStore. The flag helper reads those
 * values with a default of true, so an untouched flag reads as true. The launch test creates a new
 * main activity after each change, and that activity reads the stored flags during creation. Both
 * tests share the one mode activity from start().
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.led.flashlight.superbright.mutifunction.R;

import make.cycleskipping.conductorwidth.grillelamplight.delegate.BinderOutzActiv;
import make.cycleskipping.conductorwidth.grillelamplight.delegate.MainBusfActivit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.flash.PreferenceStore;

/** The light-mode screen decides what the main screen does at launch. */
@RunWith(RobolectricTestRunner.class)
public class LightModeTest {
    MainBusfActivit mode;

    @Before
    public void start() {
        TestDevice.setUp(true);
        mode = Robolectric.buildActivity(MainBusfActivit.class).setup().get();
        // Log is cleared after setup, so event checks only see entries from the test's own clicks.
        ShadowLog.clear();
    }

    boolean flag(String key) {
        return PreferenceStore.getInstance(mode).loadBoolean(key, true);
    }

    /**
     * Resource ID the ImageView's drawable was created from, so icons are compared by resource.
     */
    static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void lightModeRowsStoreTheirChoices() {
        // Selected means the back light is on. One click clears the selection and stores false; a
        // second click stores true and logs a click event.
        assertTrue(mode.backLightIcon.isSelected());
        TorchTest.click(mode, R.id.down_glos);
        assertFalse(mode.backLightIcon.isSelected());
        assertFalse(flag("flag_back_light_off"));
        TorchTest.click(mode, R.id.down_glos);
        assertTrue(flag("flag_back_light_off"));
        assertTrue(ShadowLog.getLogsForTag("EventReporter").stream()
                .anyMatch(l -> l.msg.contains("click_background_flash_light Param_Light_Type_004")));

        // The selected option shows out_triphosphor. Choosing the screen gives the LED icon the
        // sensor image and moves out_triphosphor to the screen icon.
        assertEquals(R.drawable.out_triphosphor, icon(mode.ledIcon));
        TorchTest.click(mode, R.id.reactor_ope);
        assertFalse(flag("flag_led_or_screen"));
        assertEquals(R.drawable.sensor, icon(mode.ledIcon));
        assertEquals(R.drawable.out_triphosphor, icon(mode.screenIcon));

        // Turning the launch switch off stores false and disables both option rows; turning it on
        // re-enables them.
        TorchTest.click(mode, R.id.rcontrolleddisp);
        assertFalse(mode.launchSwitch.isSelected());
        assertFalse(flag("flag_launch_off"));
        assertFalse(mode.ledButton.isEnabled());
        assertFalse(mode.socketView.isEnabled());
        TorchTest.click(mode, R.id.rcontrolleddisp);
        assertTrue(flag("flag_launch_off"));
        assertTrue(mode.screenButton.isEnabled());
        assertTrue(mode.refractionText.isEnabled());

        TorchTest.click(mode, R.id.sticfittingcera);
        assertTrue(flag("flag_led_or_screen"));
        assertEquals(R.drawable.out_triphosphor, icon(mode.ledIcon));
        TorchTest.click(mode, R.id.incomingdegre);
        assertTrue(mode.isFinishing());
    }

    /**
     * Each call builds a fresh main activity, so it reads whatever the mode screen stored last.
     */
    BinderOutzActiv relaunch() {
        return TorchTest.launch(Robolectric.buildActivity(BinderOutzActiv.class));
    }

    @Test
    public void launchFollowsTheStoredChoice() {
        // All flags at their default of true turn the torch on at launch.
        BinderOutzActiv main = relaunch();
        assertTrue(TestDevice.torchOn());
        TorchTest.click(main, R.id.key_straighttub);

        // With the screen chosen, launch leaves the torch off and shows the white panel instead.
        TorchTest.click(mode, R.id.reactor_ope);
        main = relaunch();
        assertFalse(TestDevice.torchOn());
        assertEquals(View.VISIBLE, main.whitePanel.getVisibility());

        // With launch switched off, launch shows neither the torch nor the white panel.
        TorchTest.click(mode, R.id.rcontrolleddisp);
        main = relaunch();
        assertFalse(TestDevice.torchOn());
        assertEquals(View.GONE, main.whitePanel.getVisibility());
    }
}
