/*
 * Shows geocoding results in a RecyclerView, one row per LocationResult, using the header layout
 * through data binding. onCreateViewHolder inflates a HeaderBinding2 and wraps it in a
 * BindingHolder. onBindViewHolder reads the row's result from items, fills both text views, and
 * attaches a SearchDialogClickListener built from this adapter, the result and the value 1.
 * getItemCount reports the size of items, so callers change the list by editing items directly.
 */
package app.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HeaderBinding2;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.bean.LocationResult;

import java.util.ArrayList;

public final class AltLocationAdapter extends RecyclerView.Adapter {
    /**
     * Raw list read by position. Every element must be a LocationResult, or onBindViewHolder fails
     * with a ClassCastException. Changes made here are not reported to the RecyclerView by this
     * class.
     */
    public ArrayList items = new ArrayList<>();
    public ItemClickListener listener;
    public Context context;

    /**
     * Keeps a row's data binding so onBindViewHolder can reuse its views without looking them up
     * again.
     */
    public final class BindingHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;
        public BindingHolder(@NonNull ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            binding =viewDataBinding;
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder c0Var, int i2) {
        // This cast holds only because onCreateViewHolder always builds a BindingHolder around a
        // HeaderBinding2.
        final HeaderBinding2 binding = (HeaderBinding2) ((BindingHolder) c0Var).binding;
        LocationResult addr = (LocationResult) items.get(i2);
        binding.secondText.setText(addr.address);
        binding.firstText.setText(addr.getDisplayName());
        // A new listener is made on every bind, so a recycled row always clicks through with the
        // result it currently shows.
        binding.constraintRoot.setOnClickListener(new SearchDialogClickListener(this, addr, 1));
    }

    public AltLocationAdapter( Context context) {
        this.context = context;

    }


    public interface ItemClickListener {
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int i) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        BindingHolder holder = new BindingHolder((HeaderBinding2) androidx.databinding.DataBindingUtil.inflate(
            LayoutInflater.from(this.context),
            R.layout.header,
            parent, false
        ));
        return holder;
    }

    @Override
    public final int getItemCount() {
        int size = this.items.size();
        return size;
    }
}
