/*
 * Drives the settings screen. Each test launches the main activity, clicks the view that starts
 * settings, and builds settings from the captured intent, so settings opens with the intent the
 * main screen sent. One test flips the sound switch and confirms that both the stored flag and the
 * main screen's click sound follow it. It then pins a launcher shortcut, checks its id, label,
 * target and logged events, and follows the settings links and the close button. The other test
 * checks that when pinning is unsupported, nothing is pinned but the click is still reported.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.widget.TextView;

import com.led.flashlight.superbright.mutifunction.R;

import make.cycleskipping.conductorwidth.grillelamplight.delegate.BinderOutzActiv;
import make.cycleskipping.conductorwidth.grillelamplight.delegate.EnterNoLoadLoss;
import make.cycleskipping.conductorwidth.grillelamplight.delegate.MainBusfActivit;
import make.cycleskipping.conductorwidth.grillelamplight.delegate.werGoodCoreaAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import app.flash.PreferenceStore;
import app.shortcut.receiver.ShortcutReceiver;

/** The settings screen, its sound switch and the launcher shortcut. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Built in start from the intent the main screen fired; both tests act on this instance.
     */
    EnterNoLoadLoss settings;
    ShortcutManager shortcuts;

    @Before
    public void start() {
        TestDevice.setUp(true);
        // Storing false under flag_launch_off keeps the main screen from lighting the torch at
        // launch.
        PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).saveBoolean("flag_launch_off", false);
        BinderOutzActiv main = TorchTest.launch(Robolectric.buildActivity(BinderOutzActiv.class));
        TorchTest.click(main, R.id.tartfluorescent);
        settings = Robolectric.buildActivity(EnterNoLoadLoss.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        shortcuts = (ShortcutManager) settings.getSystemService(Context.SHORTCUT_SERVICE);
        // Clearing the log after setup leaves only events from the test's own clicks for logged to
        // search.
        ShadowLog.clear();
    }

    /**
     * True when any entry under the tag contains the text as a substring, so callers can pass just
     * a fragment of the message.
     */
    static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    @Test
    public void settingsSwitchSoundPinShortcutAndOpenScreens() {
        assertEquals("Settings", ((TextView) settings.findViewById(R.id.egreeofcompensa)).getText().toString());
        // The sound icon starts selected and one click clears it. The stored flag_sound_off then
        // reads false even though the default passed is true, so an explicit false was written.
        assertTrue(settings.soundIcon.isSelected());
        TorchTest.click(settings, R.id.spacingheightra);
        assertFalse(settings.soundIcon.isSelected());
        assertFalse(PreferenceStore.getInstance(settings).loadBoolean("flag_sound_off", true));
        // A newly launched main activity reads the changed flag, so clicking its main button must
        // not play the click sound.
        BinderOutzActiv main = TorchTest.launch(Robolectric.buildActivity(BinderOutzActiv.class));
        TorchTest.click(main, R.id.key_straighttub);
        assertFalse(shadowOf(main.soundPool).wasResourcePlayed(R.raw.supportedhole));

        // With pinning reported as supported, one click must pin exactly one shortcut. Its id is
        // the package name, its label is "Flashlight", and its intent targets the main activity.
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(true);
        TorchTest.click(settings, R.id.relative_invert);
        List<ShortcutInfo> pinned = shortcuts.getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals(settings.getPackageName(), pinned.get(0).getId());
        assertEquals("Flashlight", pinned.get(0).getShortLabel().toString());
        assertEquals(BinderOutzActiv.class.getName(), pinned.get(0).getIntent().getComponent().getClassName());
        // Both lines must appear: the event report, and a line logged under ShortcutReceiver's
        // class name as its tag.
        assertTrue(logged("EventReporter", "Param_Light_Content:click_create_shortcut Param_Light_Type_002"));
        assertTrue(logged(ShortcutReceiver.class.getName(), "Create Shortcut Icon"));

        // getNextStartedActivity consumes the recorded intent, so each link check sees only the
        // activity its own click started.
        TorchTest.click(settings, R.id.illuminancecurv);
        assertEquals(MainBusfActivit.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        TorchTest.click(settings, R.id.accesshol);
        assertEquals(werGoodCoreaAct.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // This view finishes the settings screen instead of starting another one.
        TorchTest.click(settings, R.id.incomingdegre);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void shortcutUnsupportedPinsNothingButReportsClick() {
        // With pinning unsupported, nothing is pinned, yet click_create_shortcut is still logged,
        // so the report does not depend on pinning succeeding.
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(false);
        TorchTest.click(settings, R.id.relative_invert);
        assertTrue(shortcuts.getPinnedShortcuts().isEmpty());
        assertTrue(logged("EventReporter", "click_create_shortcut"));
    }
}
