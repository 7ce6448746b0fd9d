/*
 * Lists geocoding results in a RecyclerView, one LocationResult per row, using the item_text_pair
 * layout through data binding. onCreateViewHolder inflates a TextPairBinding inside a
 * BindingHolder. onBindViewHolder fills the title and subtitle and attaches a ClickHandler of kind
 * 1. That handler reads listener at click time and passes the tapped result on to a
 * SearchCityActivity.
 */
package app.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TextPairBinding;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.bean.LocationResult;

import java.util.ArrayList;

public final class LocationAdapter extends RecyclerView.Adapter{
    /**
     * Raw list read by position. Every element must be a LocationResult, or binding fails with a
     * ClassCastException. This class does not report changes to the RecyclerView.
     */
    public ArrayList items = new ArrayList<>();
    /**
     * Read by ClickHandler on each click, and clicks do nothing while it is null. It must be a
     * CallbackAdapter targeting SearchCityActivity, or that handler's cast fails.
     */
    public ItemClickListener listener;
    public Context context;

    public final class BindingHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;
        public BindingHolder(@NonNull ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            binding = viewDataBinding;
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder c0Var, int i2) {
        BindingHolder viewHolder = (BindingHolder) c0Var;
        // This cast relies on onCreateViewHolder always wrapping a TextPairBinding.
        final TextPairBinding binding = (TextPairBinding) viewHolder.binding;
        LocationResult addr = (LocationResult) items.get(i2);
        binding.subtitleText.setText(addr.address);
        binding.titleText.setText(addr.getDisplayName());
        // Passing the adapter rather than the listener lets the handler read listener at click
        // time, so a listener set after binding still takes effect.
        binding.container.setOnClickListener( new ClickHandler(this, addr, 1));
    }



    public LocationAdapter( Context context) {
        this.context = context;
    }


    public interface ItemClickListener {
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int i) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        TextPairBinding textPairBinding = (TextPairBinding) androidx.databinding.DataBindingUtil.inflate(
            LayoutInflater.from(
                this.context
            ),
            R.layout.item_text_pair,
            parent, false
        );
        return new BindingHolder(textPairBinding);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
