package app.listeners;

import android.view.View;

import app.listeners.f_2;

import com.lxj.easyadapter.MultiItemTypeAdapter;

import app.dialog2.HistoryAdapter;
import app.map.model.MockMessageModel;

import va.w_2;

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
                f_2 viewHolder = (f_2) payload;
                w_2.q(adapter, "this$0");
                w_2.q(viewHolder, "$viewHolder");
                // The listener is only checked here; the long click is not forwarded to it.
                if (adapter.mOnItemClickListener != null) {
                    viewHolder.getAdapterPosition();
                    adapter.getHeadersCount();
                    w_2.n(adapter.mOnItemClickListener);
                    w_2.p(v, "v");
                }
                // Returning false leaves the long press unconsumed, so releasing the finger can
                // still deliver a regular click.
                return false;
            }
            default: {
                HistoryAdapter.OnItemActionListener itemListener = (HistoryAdapter.OnItemActionListener) owner;
                MockMessageModel oldModel = (MockMessageModel) payload;
                w_2.q(itemListener, "$this_run");
                w_2.p(oldModel, "model");
                itemListener.onItemLongClick(oldModel);
                // Returning true consumes the long press, so no click follows on release.
                return true;
            }
        }
    }
}
