/*
 * Binds a list of SequenceSolver items to rows inflated from list_row, showing each item's image
 * and name. It reuses RowAdapter's RowHolder, so both lists share one row layout and view lookup,
 * and it sets no click handling on the rows.
 */
package app.widget.list.adapter.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.led.flashlight.superbright.mutifunction.R;

import java.util.List;

import app.ranking.sorting.SequenceSolver;

/**
 * The block list: a row is the item's icon and name.
 */
public class CellAdapter extends RecyclerView.Adapter<RowAdapter.RowHolder> {
    public final Context context;
    public final List<SequenceSolver> items;

    public CellAdapter(Context context, List<SequenceSolver> items) {
        this.context = context;
        // The list is stored, not copied, so later changes to it show only after refresh.
        this.items = items;
    }

    public void refresh() {
        // Rebinds every row because no individual change is tracked.
        notifyDataSetChanged();
    }

    @Override
    public RowAdapter.RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the row itself.
        return new RowAdapter.RowHolder(LayoutInflater.from(context).inflate(R.layout.list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RowAdapter.RowHolder holder, int position) {
        SequenceSolver item = items.get(position);
        holder.icon.setImageResource(item.getImageId());
        holder.name.setText(item.getName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
