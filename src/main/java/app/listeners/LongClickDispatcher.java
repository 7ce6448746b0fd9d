package app.listeners;

import android.view.View;

import app.listeners.ViewHolder;

import com.lxj.easyadapter.MultiItemTypeAdapter;

import app.dialog2.HistoryAdapter;
import app.map.model.MockMessageModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Long-click listener that selects its behavior by a discriminator integer.
 */
public final class LongClickDispatcher implements View.OnLongClickListener {

    /**
     * 0 selects the adapter-item branch, and any other value the history-list branch.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public LongClickDispatcher(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public boolean onLongClick(View v) {
        switch (kind) {
            case 0: {
                MultiItemTypeAdapter adapter = (MultiItemTypeAdapter) owner;
                ViewHolder viewHolder = (ViewHolder) payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                // The long click is forwarded to the listener when one is registered.
                if (adapter.mOnItemClickListener != null) {
                    int position = viewHolder.getAdapterPosition() - adapter.getHeadersCount();
                    Intrinsics.checkNotNull(adapter.mOnItemClickListener);
                    Intrinsics.checkNotNullExpressionValue(v, "v");
                    return adapter.mOnItemClickListener.onItemLongClick(v, viewHolder, position);
                }
                // Returning false leaves the long press unconsumed, so releasing the finger can
                // still deliver a regular click.
                return false;
            }
            default: {
                HistoryAdapter.OnItemActionListener itemListener = (HistoryAdapter.OnItemActionListener) owner;
                MockMessageModel oldModel = (MockMessageModel) payload;
                Intrinsics.checkNotNullParameter(itemListener, "$this_run");
                Intrinsics.checkNotNullExpressionValue(oldModel, "model");
                itemListener.onItemLongClick(oldModel);
                // Returning true consumes the long press, so no click follows on release.
                return true;
            }
        }
    }
}
