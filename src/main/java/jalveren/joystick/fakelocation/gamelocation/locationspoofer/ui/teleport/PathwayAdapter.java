/*
 * Shows an ordered list of PathWay waypoints in a RecyclerView, each row with a 1-based number and
 * the waypoint name. Callers replace the whole list through updateItems. onCreateViewHolder
 * inflates pathway_layout rows, and onBindViewHolder fills them from the adapter's own items list.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.teleport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;

import app.listeners2.MultiClickListener;
import app.teleport.PathWay;

import java.util.ArrayList;
import java.util.List;

public final class PathwayAdapter extends RecyclerView.Adapter {
    /**
     * A raw list that holds PathWay objects; onBindViewHolder casts each entry back to PathWay.
     */
    public ArrayList items = new ArrayList();
    public Context context;
    public PathwayListener listener;

    public interface PathwayListener {
        void onItemClick(PathWay item);

        void onItemMoved(int fromPosition, int toPosition);
    }

    public final class PathwayViewHolder extends RecyclerView.ViewHolder {
        public TextView indexView;
        public TextView nameView;
        public final PathwayAdapter adapter = PathwayAdapter.this;

        public PathwayViewHolder(@NonNull View itemView) {
            super(itemView);

            this.indexView = (TextView) itemView.findViewById(R.id.text1);
            this.nameView = (TextView) itemView.findViewById(R.id.text21);

            ((ImageView) itemView.findViewById(R.id.image2)).setOnClickListener(new MultiClickListener(this, 6));
        }
    }

    public PathwayAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the given list into items rather than keeping a reference to it, so later changes to
     * the caller's list show only after another call. notifyDataSetChanged then rebinds every row.
     */
    public final void updateItems(List<PathWay> waypoints) {
        this.items.clear();
        this.items.addAll(waypoints);
        this.notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PathwayViewHolder viewHolder = (PathwayViewHolder)holder;

        PathWay item = (PathWay) this.items.get(position);
        viewHolder.nameView.setText(item.name);
        // Position 0 is shown as 1, position 1 as 2, and so on.
        viewHolder.indexView.setText(Integer.toString(position + 1));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the parent but not attached to it, so it gets the parent's
        // layout params while RecyclerView does the attaching.
        LayoutInflater inflater = LayoutInflater.from(this.context);

        return new PathwayViewHolder(
                inflater.inflate(R.layout.pathway_layout, parent, false)
        );
    }
}
