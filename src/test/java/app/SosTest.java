/*
 * Times the SOS pattern on the main screen against the fake clock of the main looper. CHANGES
 * lists each instant within one round where the torch flips. assertRound steps the clock to each
 * instant, checks the state there and one millisecond later, then runs to just before the round
 * ends. The tests cover rounds repeating, a stop that leaves no stray pulses, a restart that
 * begins at the first pulse, and the main button also stopping SOS.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.led.flashlight.superbright.mutifunction.R;

import make.cycleskipping.conductorwidth.grillelamplight.delegate.BinderOutzActiv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.flash.PreferenceStore;

/** The SOS button flashes three short, three long, three short, round after round. */
@RunWith(RobolectricTestRunner.class)
public class SosTest {
    // Torch state from each change on: on at 0, off at 446, ... the round ends at 12652.
    static final long[] CHANGES = {0, 446, 892, 1338, 1784, 2230, 2676, 3836, 4996, 6156, 7316, 8476,
            8922, 9368, 9814, 10260, 10706, 11152};

    BinderOutzActiv activity;

    @Before
    public void start() {
        TestDevice.setUp(true);
        // No torch at launch, so only SOS drives it.
        PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).saveBoolean("flag_launch_off", false);
        activity = TorchTest.launch(Robolectric.buildActivity(BinderOutzActiv.class));
    }

    /**
     * Expects the clock to be at the round's start when called. Even indices must be on and odd
     * ones off. Short gaps are 446 ms; a long flash, for example, runs from 2676 to 3836, which is
     * 1160 ms. The extra check one millisecond later catches a flip that lands late. The method
     * stops at 12651, one millisecond before the next round, with the torch off.
     */
    void assertRound() {
        long now = 0;
        for (int i = 0; i < CHANGES.length; i++) {
            TestDevice.advance(CHANGES[i] - now);
            now = CHANGES[i];
            assertEquals("at " + now, i % 2 == 0, TestDevice.torchOn());
            TestDevice.advance(1);
            now++;
            assertEquals("after " + now, i % 2 == 0, TestDevice.torchOn());
        }
        // now is 11153 after the loop, so this advances 1498 ms to 12651.
        TestDevice.advance(12652 - 1 - now);
        assertFalse(TestDevice.torchOn());
    }

    @Test
    public void sosFlashesRoundAfterRoundUntilStopped() {
        TorchTest.click(activity, R.id.ogentungstenlam);
        assertTrue(activity.sosButton.isSelected());
        assertRound();
        // This one millisecond reaches 12652, where the second round must start lit and repeat the
        // same 446 ms short steps.
        TestDevice.advance(1);
        assertTrue("next round", TestDevice.torchOn());
        TestDevice.advance(446);
        assertFalse(TestDevice.torchOn());
        TestDevice.advance(446);
        assertTrue(TestDevice.torchOn());

        TorchTest.click(activity, R.id.ogentungstenlam);
        assertFalse(TestDevice.torchOn());
        assertFalse(activity.sosButton.isSelected());
    }

    @Test
    public void stoppedSosDropsPendingPulsesAndRestartsFromItsStart() {
        TorchTest.click(activity, R.id.ogentungstenlam);
        // 3000 ms lands inside the long flash that runs from 2676 to 3836. The second click must
        // cancel pulses that are already queued.
        TestDevice.advance(3000);
        TorchTest.click(activity, R.id.ogentungstenlam);
        // Thirty one-second checks span 30000 ms, more than two full 12652 ms rounds, and no
        // queued pulse may light the torch in that time.
        for (int i = 0; i < 30; i++) {
            TestDevice.advance(1000);
            assertFalse(TestDevice.torchOn());
        }
        TorchTest.click(activity, R.id.ogentungstenlam);
        assertTrue(activity.sosButton.isSelected());
        // assertRound counts from zero, so after the third click the pattern must begin afresh
        // rather than resume the old round.
        assertRound();
    }

    @Test
    public void mainButtonStopsSos() {
        TorchTest.click(activity, R.id.ogentungstenlam);
        TestDevice.advance(1000);
        // The main button must clear SOS. The next 20000 ms covers more than a full round, and the
        // torch must stay off throughout.
        TorchTest.click(activity, R.id.key_straighttub);
        assertFalse(activity.sosButton.isSelected());
        TestDevice.advance(20000);
        assertFalse(TestDevice.torchOn());
    }
}
