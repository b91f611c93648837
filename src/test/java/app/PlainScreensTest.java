/*
 * Checks, under Robolectric, that twelve listed activity classes can each be resolved through the
 * package manager and started with a full setup. After setup, each screen must have exactly one
 * child under the content root, a FrameLayout with match-parent height. The device is prepared
 * once with the camera permission granted. Every screen then goes through the same loop: resolve,
 * launch, inspect.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import brideren.script.LampCupbActivit;
import brideren.script.icFittingActivi;
import low.exceedingthespecifications.floorlamp.freewheeldiode.decoder.CoolColourdActi;
import make.cycleskipping.conductorwidth.grillelamplight.delegate.CasesVActivity;
import make.cycleskipping.conductorwidth.grillelamplight.delegate.DrillDrawingvAc;
import make.cycleskipping.conductorwidth.grillelamplight.delegate.VisualAngleuAct;
import make.cycleskipping.conductorwidth.grillelamplight.delegate.archlightDetail;
import make.cycleskipping.conductorwidth.grillelamplight.delegate.ngLeveltActivit;
import most.spectrum.ratedpowerofatypeoflamp.i.LampCupaActivit;
import quadevex.streetlamplight.thinfilmhybridcircuit.header.etardantActivit;
import renvitec.travelingsalesmanproblem.unsatuiatedpolyester.bstageresinb.verCIEOpenActiv;
import sysavia.aromaticpolyamidepaper.regulartransmission.threecolumntransformerthrclntrans.specularreflection.mpingOldActivit;

/** Each plain screen is registered and opens showing its full-screen layout. */
@RunWith(RobolectricTestRunner.class)
public class PlainScreensTest {

    @Test
    public void eachPlainScreenOpensWithItsLayout() {
        // Registers camera "0" and resets the app's static state before any screen is built, so no
        // screen starts from state left by an earlier test.
        TestDevice.setUp(true);
        Class<?>[] screens = {CasesVActivity.class, DrillDrawingvAc.class, VisualAngleuAct.class,
                archlightDetail.class, ngLeveltActivit.class, LampCupbActivit.class,
                icFittingActivi.class, CoolColourdActi.class, LampCupaActivit.class,
                etardantActivit.class, verCIEOpenActiv.class, mpingOldActivit.class};
        for (Class<?> screen : screens) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
            // A null resolve means no manifest entry matches the class. The class name is the
            // failure message, so the failing screen is named in the report.
            assertNotNull(screen.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(intent, 0));
            // asSubclass throws ClassCastException at once if a listed class is not an Activity.
            // setup() drives the activity through create, start and resume until it is visible.
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent)
                    .setup().get();
            // android.R.id.content is the frame that setContentView fills, so its only child is
            // the root of the layout the screen inflated.
            ViewGroup content = activity.findViewById(android.R.id.content);
            assertEquals(screen.getName(), 1, content.getChildCount());
            assertTrue(content.getChildAt(0) instanceof FrameLayout);
            // Only the root's height is asserted; its width is left unchecked.
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, content.getChildAt(0).getLayoutParams().height);
        }
    }
}
