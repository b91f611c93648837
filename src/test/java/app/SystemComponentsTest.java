/*
 * Exercises the manifest's job service, content provider, broadcast receivers and services through
 * Robolectric. The job test schedules job 7, checks that its service is guarded by the bind-job
 * permission, then calls onStartJob and onStopJob directly. It idles the main looper to see
 * whether the job was marked finished. The provider test goes through the ContentResolver at the
 * provider's data URI. The receiver test finds each named receiver among those the shadow
 * application holds, sends each an explicit broadcast, and counts the log lines that result. The
 * last test builds both services and expects null from onBind.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.shortcut.receiver.ShortcutReceiver;
import brideren.script.astGroundServic;
import brideren.script.dingSheetaProvi;
import brideren.script.ilamentkReceive;
import garririo.watertightluminaire.fullcutoffluminaire.artificiallamplight.holder.IlluminanceComm;
import most.spectrum.ratedpowerofatypeoflamp.i.aightTubularNor;

/** The manifest's job service, provider, receivers and services answer as their code says. */
@RunWith(RobolectricTestRunner.class)
public class SystemComponentsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void scheduledJobIsHandedToHandlerAndFinishedUnlessStopped() throws Exception {
        JobScheduler scheduler = app.getSystemService(JobScheduler.class);
        ComponentName name = new ComponentName(app, astGroundServic.class);
        assertEquals(JobScheduler.RESULT_SUCCESS,
                scheduler.schedule(new JobInfo.Builder(7, name).setOverrideDeadline(0).build()));
        ComponentName scheduled = scheduler.getPendingJob(7).getService();
        assertEquals(Manifest.permission.BIND_JOB_SERVICE,
                app.getPackageManager().getServiceInfo(scheduled, 0).permission);
        // Only job id 7 is meaningful in these parameters; every other argument is null, false or
        // zero.
        JobParameters params = new JobParameters(null, null, 7, null, null, null, 0, false, false,
                false, null, null, null);

        astGroundServic service = Robolectric.buildService(astGroundServic.class).create().get();
        // A true return means the work goes on after onStartJob returns. The job is not finished
        // until the main looper runs, so the finish is posted.
        assertTrue(service.onStartJob(params));
        assertFalse(shadowOf(service).getIsJobFinished());
        TestDevice.idle();
        assertTrue(shadowOf(service).getIsJobFinished());
        // The job finished without asking for a reschedule.
        assertFalse(shadowOf(service).getIsRescheduleNeeded());

        astGroundServic stopped = Robolectric.buildService(astGroundServic.class).create().get();
        stopped.onStartJob(params);
        // A false return from onStopJob declines a reschedule. Once the job is stopped, the posted
        // work must not mark it finished when the looper idles.
        assertFalse(stopped.onStopJob(params));
        TestDevice.idle();
        assertFalse(shadowOf(stopped).getIsJobFinished());
    }

    @Test
    public void providerAnswersAtItsAuthorityThroughTheResolver() {
        Uri uri = dingSheetaProvi.buildDataUri(app);
        assertEquals("content://com.led.flashlight.superbright.mutifunction.provide/data", uri.toString());
        ContentResolver resolver = app.getContentResolver();
        // The provider answers with fixed values here: an empty type, a null cursor and zero rows
        // updated.
        assertEquals("", resolver.getType(uri));
        assertNull(resolver.query(uri, null, null, null, null));
        assertEquals(0, resolver.update(uri, new ContentValues(), null, null));
    }

    @Test
    public void eachReceiverGetsItsBroadcastWithoutEffect() {
        // Four receivers are named only by string. Matching is by exact class name, so an instance
        // of a subclass would not count as found.
        String[] names = {ShortcutReceiver.class.getName(), "brideren.script.CircuitBoardwRe",
                "brideren.script.astFinishLevelx", ilamentkReceive.class.getName(),
                "less.landscapelightlamp.microwireboard.subcircuit.designdatabase.blClmnTransnRec",
                "most.spectrum.ratedpowerofatypeoflamp.i.inCasestReceive"};
        List<BroadcastReceiver> registered = new ArrayList<>();
        // Collects the receiver objects so they can be matched by class and the ilamentkReceive
        // instance kept for the final check.
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            registered.add(wrapper.getBroadcastReceiver());
        }
        ilamentkReceive filament = null;
        for (String name : names) {
            BroadcastReceiver receiver = registered.stream()
                    .filter(r -> r.getClass().getName().equals(name)).findFirst().orElse(null);
            assertNotNull(name, receiver);
            if (receiver instanceof ilamentkReceive) {
                filament = (ilamentkReceive) receiver;
            }
            // The broadcast names the receiver class and carries no action, so it reaches that
            // receiver by component alone.
            app.sendBroadcast(new Intent().setClassName(app, name));
        }
        TestDevice.idle();
        // All six broadcasts together log just one line under ShortcutReceiver's tag. The filament
        // receiver's resources field is still null after it received its broadcast.
        assertEquals(1, ShadowLog.getLogsForTag(ShortcutReceiver.class.getName()).size());
        assertNull(filament.resources);
    }

    @Test
    public void bindingEitherServiceGivesNull() throws Exception {
        for (Class<? extends Service> type : List.of(IlluminanceComm.class, aightTubularNor.class)) {
            Intent intent = new Intent(app, type);
            // getServiceInfo throws NameNotFoundException when the service is not declared, so
            // this also checks each manifest entry.
            assertNotNull(app.getPackageManager().getServiceInfo(intent.getComponent(), 0));
            assertNull(Robolectric.buildService(type, intent).create().get().onBind(intent));
        }
    }
}
