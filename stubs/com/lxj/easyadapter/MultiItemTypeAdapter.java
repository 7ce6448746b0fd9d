// Stand-in for EasyAdapter's com.lxj.easyadapter.MultiItemTypeAdapter (the library is not served by Maven
// Central): a RecyclerView adapter over a list whose rows are inflated and bound by the registered
// ItemDelegate; a click on a row reaches the OnItemClickListener with the row's position.
package com.lxj.easyadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.listeners.ItemDelegate;
import app.listeners.ViewHolder;

public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        /** Told of a long press on a row; returns whether it consumed it. */
        default boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
            return false;
        }
    }

    public List<T> data;
    public ItemDelegateManager<T> mItemDelegateManager = new ItemDelegateManager<>();
    public OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(List<T> data) {
        this.data = data;
    }

    /** This stand-in has no header rows. */
    public int getHeadersCount() {
        return 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return mItemDelegateManager.getItemViewType();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDelegate<T> delegate = mItemDelegateManager.getItemViewDelegate(viewType);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(delegate.getItemViewLayoutId(), parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition() - getHeadersCount());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        mItemDelegateManager.convert(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
