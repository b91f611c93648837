/*
 * Shows a list of AppInfo as rows of icon and name inflated from list_row, and reports a tapped
 * row's position through the IntCallback given to setCallback. RowHolder is public and static so
 * CellAdapter can reuse it. The list is stored, not copied, so after the caller changes it,
 * refresh rebinds all rows.
 */
package app.widget.list.adapter.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.led.flashlight.superbright.mutifunction.R;

import java.util.List;

import app.ranking.sorting.AppInfo;
import app.util.callback.IntCallback;

/**
 * The app list: a row is the app's icon and name, and a click hands the row's position on.
 */
public class RowAdapter extends RecyclerView.Adapter<RowAdapter.RowHolder> {
    public final Context context;
    public final List<AppInfo> items;
    /**
     * Null until setCallback is called, and clicks do nothing until then.
     */
    public IntCallback callback;

    public RowAdapter(Context context, List<AppInfo> items) {
        this.context = context;
        this.items = items;
    }

    public void setCallback(IntCallback callback) {
        this.callback = callback;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(context).inflate(R.layout.list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final RowHolder holder, int position) {
        AppInfo item = items.get(position);
        holder.icon.setImageResource(item.getAppIcon());
        holder.name.setText(item.getAppName());
        // Each bind sets a new listener, replacing the one a recycled row view had.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The position is read at click time rather than captured at bind time, so it
                    // stays current if rows shift; it can be RecyclerView.NO_POSITION (-1) while a
                    // row is being removed.
                    callback.notifyValue(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public RowHolder(View itemView) {
            super(itemView);
            // Both ids must exist in list_row, or these fields are null and binding fails.
            icon = itemView.findViewById(R.id.row_icon);
            name = itemView.findViewById(R.id.row_name);
        }
    }
}
