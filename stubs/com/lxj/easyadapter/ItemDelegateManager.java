// Stand-in for EasyAdapter's com.lxj.easyadapter.ItemDelegateManager (the library is not served by Maven
// Central): the row types of a MultiItemTypeAdapter, keyed by view type. The rows are the app's own
// ItemDelegate and ViewHolder (app.listeners), which hold no "is this my item" test, so the first
// registered type serves every item.
package com.lxj.easyadapter;

import android.util.SparseArray;

import app.listeners.ItemDelegate;
import app.listeners.ViewHolder;

public class ItemDelegateManager<T> {
    public final SparseArray<ItemDelegate<T>> delegates = new SparseArray<>();

    public int getItemViewType() {
        if (delegates.size() == 0) {
            throw new IllegalArgumentException("No ItemDelegate added");
        }
        return delegates.keyAt(0);
    }

    public ItemDelegate<T> getItemViewDelegate(int viewType) {
        return delegates.get(viewType);
    }

    public void convert(ViewHolder holder, T item, int position) {
        getItemViewDelegate(holder.getItemViewType()).convert(holder, item, position);
    }
}
