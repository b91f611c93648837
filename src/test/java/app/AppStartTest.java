/*
 * Launches the app the way Android does and saves a picture of the first screen. The launcher
 * intent comes from the package manager. Its component names the activity class, which is loaded
 * by reflection and built with that same intent. The test then checks that the manifest's
 * Application is the app's own singleton and that the main screen is scaled to 360dp wide. Native
 * graphics mode makes the decor view draw real pixels into the bitmap saved as PNG.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.led.flashlight.superbright.mutifunction.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.core.ShortestPathApp;

/**
 * Starts the app as Android would: the manifest's Application, then the launcher activity from its
 * launcher intent. Also the README's start command: it saves target/start-screen.png and prints
 * the activity that shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherIntentOpensMainScreenScaledTo360dp() throws Exception {
        TestDevice.setUp(true);
        // Resolves the launcher activity from the manifest; it returns null when none is declared,
        // hence the check below.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launch);
        // asSubclass throws ClassCastException if the launcher class is not an Activity, failing
        // the test at the cast.
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        TestDevice.idle();

        assertTrue(RuntimeEnvironment.getApplication() instanceof ShortestPathApp);
        // getInstance must hand back the very object Android created, not a second instance.
        assertTrue(ShortestPathApp.getInstance() == RuntimeEnvironment.getApplication());
        assertNotNull(activity.findViewById(R.id.key_straighttub));
        // Width in dp is pixels divided by density; it must land within half a dp of 360.
        assertEquals(360f, activity.getResources().getDisplayMetrics().widthPixels
                / activity.getResources().getDisplayMetrics().density, 0.5f);

        View root = activity.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; FileOutputStream throws if the target directory does
        // not exist.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Showing: " + activity.getClass().getName() + " (" + png.getAbsolutePath() + ")");
    }
}
