/*
 * Checks the about screen, the rate dialog it opens and the user-toggle screen it starts, all
 * inside Robolectric. Each test gets a fresh about activity from start(). Clicks go through
 * click(), which returns the intent the click started. That lets a test both assert on the intent
 * and feed it into the next screen it builds. The toggle test builds the user screen twice from
 * one intent, so a choice has to outlive the first activity instance to pass.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.TextView;

import com.led.flashlight.superbright.mutifunction.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.rating.RatingDialog;
import make.cycleskipping.conductorwidth.grillelamplight.delegate.nRuleCheckingIn;
import make.cycleskipping.conductorwidth.grillelamplight.delegate.werGoodCoreaAct;
import sysavia.aromaticpolyamidepaper.regulartransmission.threecolumntransformerthrclntrans.specularreflection.OutCarLampItem;

/** The about screen, its rate dialog and the user-toggle screen. */
@RunWith(RobolectricTestRunner.class)
public class AboutScreenTest {
    /**
     * Package name that both expected store links are built from, the web share link and the
     * market link.
     */
    static final String PKG = "com.led.flashlight.superbright.mutifunction";
    Activity about;

    @Before
    public void start() {
        // Runs before the activity is built, so every test's about screen is created on the
        // prepared device.
        TestDevice.setUp(true);
        about = Robolectric.buildActivity(werGoodCoreaAct.class).setup().get();
    }

    /**
     * Clicks a view, lets posted main-thread work run, then returns the next intent the about
     * activity started, or null if it started none. Robolectric's getNextStartedActivity removes
     * the intent it returns, so each intent is seen once.
     */
    Intent click(android.view.View view) {
        view.performClick();
        TestDevice.idle();
        return shadowOf(about).getNextStartedActivity();
    }

    @Test
    public void aboutSharesOpensUserScreenAndGoesBack() {
        assertEquals("About", ((TextView) about.findViewById(R.id.egreeofcompensa)).getText().toString());
        // The share button wraps its send intent in a chooser, so the send intent is read from the
        // chooser's EXTRA_INTENT.
        Intent chooser = click(about.findViewById(R.id.computeraideddr));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=" + PKG,
                share.getStringExtra(Intent.EXTRA_TEXT));

        // The user entry starts the toggle screen by explicit component, so the class name is
        // compared.
        Intent user = click(about.findViewById(R.id.open_underwater));
        assertEquals(nRuleCheckingIn.class.getName(), user.getComponent().getClassName());

        click(about.findViewById(R.id.incomingdegre));
        assertTrue(about.isFinishing());
    }

    /**
     * Clicks the rate entry and takes Robolectric's most recently shown dialog. The cast fails the
     * test if that dialog is not a RatingDialog.
     */
    RatingDialog openDialog() {
        click(about.findViewById(R.id.threephasefaul));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (RatingDialog) dialog;
    }

    @Test
    public void rateDialogLabelsStarsClosesAndOpensStore() {
        RatingDialog dialog = openDialog();
        OutCarLampItem stars = dialog.findViewById(R.id.observercie_no);
        TextView rate = dialog.findViewById(R.id.scanfilling_fas);
        TextView title = dialog.findViewById(R.id.ac);
        // The button label follows the star count and uses the singular at one: 3 gives "RATE 3
        // STARS", 1 gives "RATE 1 STAR".
        stars.setRating(3);
        assertEquals("RATE 3 STARS", rate.getText().toString());
        stars.setRating(1);
        assertEquals("RATE 1 STAR", rate.getText().toString());
        // Five stars and four stars give different button backgrounds and title colours; each pair
        // is checked right after its rating is set.
        stars.setRating(5);
        assertEquals(R.drawable.ilingluminaire_, shadowOf(rate.getBackground()).getCreatedFromResId());
        assertEquals(Color.parseColor("#262626"), title.getCurrentTextColor());
        stars.setRating(4);
        assertEquals(R.drawable.rst_powertransf, shadowOf(rate.getBackground()).getCreatedFromResId());
        assertEquals(Color.parseColor("#9e9e9e"), title.getCurrentTextColor());

        // A touch outside the window leaves it open; only its buttons close it.
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -10, -10, 0));
        assertTrue(dialog.isShowing());
        // The rate button both closes the dialog and starts the store intent aimed at the Play
        // Store app's package.
        Intent store = click(rate);
        assertFalse(dialog.isShowing());
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + PKG, store.getDataString());
        assertEquals("com.android.vending", store.getPackage());

        // A second dialog is opened because the first is closed. Its other button closes it
        // without starting anything, so click returns null.
        dialog = openDialog();
        assertEquals(null, click(dialog.findViewById(R.id.halogenlamp_ou)));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void userToggleFlipsLabelAndIsRestored() {
        Intent intent = click(about.findViewById(R.id.open_underwater));
        // Built from the very intent the about screen started, so any extras it carries reach the
        // toggle screen.
        nRuleCheckingIn user = Robolectric.buildActivity(nRuleCheckingIn.class, intent).setup().get();
        TextView label = user.findViewById(R.id.annularring_eas);
        // On first open the toggle is selected and labelled "On"; one click flips both.
        assertTrue(user.findViewById(R.id.ightcenterofali).isSelected());
        assertEquals("On", label.getText().toString());

        user.findViewById(R.id.ightcenterofali).performClick();
        assertFalse(user.findViewById(R.id.ightcenterofali).isSelected());
        assertEquals("Off", label.getText().toString());

        // A second instance from the same intent still reads "Off", so the choice is stored
        // outside the activity rather than held in the first instance.
        nRuleCheckingIn again = Robolectric.buildActivity(nRuleCheckingIn.class, intent).setup().get();
        assertFalse(again.findViewById(R.id.ightcenterofali).isSelected());
        assertEquals("Off", ((TextView) again.findViewById(R.id.annularring_eas)).getText().toString());
        again.findViewById(R.id.incomingdegre).performClick();
        assertTrue(again.isFinishing());
    }
}
