/*
 * Checks the app list screen and the block list it opens. assertRows binds every adapter position
 * into one view holder and compares each row's name with a string array and its icon with an ID
 * array the activity exposes. Both screens use the same RecyclerView ID and row layout, so one
 * helper serves both. Clicks on a row are read back as the intent the activity started.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.led.flashlight.superbright.mutifunction.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import make.cycleskipping.conductorwidth.grillelamplight.delegate.VoltageActivity;
import make.cycleskipping.conductorwidth.grillelamplight.delegate.nBlockDiagramAc;

/** The app list and the block list it opens. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    /** Binds every row of the list and checks its name and icon, in order. */
    static RecyclerView assertRows(Activity activity, int count, int namesId, int[] icons) {
        RecyclerView list = activity.findViewById(R.id.luminanc);
        RecyclerView.Adapter adapter = list.getAdapter();
        // The row count is checked before binding, so a shorter adapter fails here instead of
        // throwing on a later position.
        assertEquals(count, adapter.getItemCount());
        String[] names = activity.getResources().getStringArray(namesId);
        // One holder is rebound for every position. Each row is checked right after its bind,
        // because the next bind overwrites the same views.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        for (int i = 0; i < count; i++) {
            adapter.bindViewHolder(holder, i);
            assertEquals(names[i], ((TextView) holder.itemView.findViewById(R.id.row_name)).getText().toString());
            ImageView icon = holder.itemView.findViewById(R.id.row_icon);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        return list;
    }

    @Test
    public void appListShowsRowsAndRowOpensBlockList() {
        TestDevice.setUp(true);
        VoltageActivity apps = Robolectric.buildActivity(VoltageActivity.class).setup().get();
        TestDevice.idle();
        RecyclerView list = assertRows(apps, 18, R.array.app_name, apps.iconIds);

        // Only laid-out rows have a holder; the fourth row opens the block list by explicit class.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent open = shadowOf(apps).getNextStartedActivity();
        assertEquals(nBlockDiagramAc.class.getName(), open.getComponent().getClassName());

        // Position 18 is one past the last row, and it starts nothing.
        apps.notifyValue(18);
        assertNull(shadowOf(apps).getNextStartedActivity());
    }

    @Test
    public void blockListShowsTenRows() {
        TestDevice.setUp(true);
        nBlockDiagramAc blocks = Robolectric.buildActivity(nBlockDiagramAc.class).setup().get();
        assertRows(blocks, 10, R.array.data_food_name, blocks.iconIds);
    }
}
