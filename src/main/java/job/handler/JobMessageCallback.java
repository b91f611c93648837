/*
 * On message what 1, tells the service that the job whose JobParameters ride in obj has finished.
 */
package job.handler;

import android.app.job.JobParameters;
import android.os.Handler;
import android.os.Message;

import brideren.script.astGroundServic;

/**
 * Finishes the job whose parameters onStartJob posted as message what=1.
 */
public class JobMessageCallback implements Handler.Callback {
    public final astGroundServic service;

    public JobMessageCallback(astGroundServic service) {
        this.service = service;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            // false asks not to reschedule the job, and obj must hold JobParameters.
            service.jobFinished((JobParameters) msg.obj, false);
            return true;
        }
        // Returning false lets the Handler's own handleMessage process other messages.
        return false;
    }
}
