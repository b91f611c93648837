/*
 * Click handler that closes the given dialog first and then notifies its dismiss listener, but
 * only when one is set.
 */
package app.rating;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final GraphDialog graphDialog;

    public DismissClickListener(GraphDialog graphDialog) {
        this.graphDialog = graphDialog;
    }

    @Override
    public void onClick(View view) {
        graphDialog.dismiss();
        if (GraphDialog.getOnDismissedListener(graphDialog) != null) {
            GraphDialog.getOnDismissedListener(graphDialog).onDismissed();
        }
    }
}
