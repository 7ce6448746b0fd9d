/*
 * Concrete TwoTextBinding for a layout rooted in a ConstraintLayout that contains a
 * YouTubePlayerView from the android-youtube-player library among cards, text and image views.
 * mapBindings fills a 17-slot array from sViewsWithIds. Only the subtitle, title and divider reach
 * the base class; the other thirteen mapped views are cast once to check their types and then
 * dropped. No variables are bound, so rebinds only clear mDirtyFlags.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class YoutubePlayerBinding extends TwoTextBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362280, 1);
        sViewsWithIds.put(2131362753, 2);
        sViewsWithIds.put(2131362754, 3);
        sViewsWithIds.put(2131362840, 4);
        sViewsWithIds.put(2131362887, 5);
        sViewsWithIds.put(2131362755, 6);
        sViewsWithIds.put(2131362505, 7);
        sViewsWithIds.put(2131362756, 8);
        sViewsWithIds.put(2131362274, 9);
        sViewsWithIds.put(2131362758, 10);
        sViewsWithIds.put(2131362275, 11);
        sViewsWithIds.put(2131362506, 12);
        sViewsWithIds.put(2131362759, 13);
        sViewsWithIds.put(2131362276, 14);
        sViewsWithIds.put(2131361930, 15);
        sViewsWithIds.put(2131362228, 16);
    }
    public long mDirtyFlags = -1L;

    public YoutubePlayerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 17 is one root slot plus the sixteen entries of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private YoutubePlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 15 becomes subtitleText, slot 16 titleText and slot 1 divider, following
        // TwoTextBinding's parameter order rather than slot order. Swapping the two TextView
        // arguments would still compile but bind each field to the other's view.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[1]
            );
        // type checks of views that have no field
        android.widget.ImageView imageView9 = (android.widget.ImageView) bindings[9];
        android.widget.ImageView imageView11 = (android.widget.ImageView) bindings[11];
        android.widget.ImageView imageView14 = (android.widget.ImageView) bindings[14];
        androidx.constraintlayout.widget.ConstraintLayout layout7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        androidx.constraintlayout.widget.ConstraintLayout layout12 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[12];
        android.widget.TextView textView2 = (android.widget.TextView) bindings[2];
        android.widget.TextView textView3 = (android.widget.TextView) bindings[3];
        android.widget.TextView textView6 = (android.widget.TextView) bindings[6];
        android.widget.TextView textView8 = (android.widget.TextView) bindings[8];
        android.widget.TextView textView10 = (android.widget.TextView) bindings[10];
        android.widget.TextView textView13 = (android.widget.TextView) bindings[13];
        androidx.cardview.widget.CardView cardView4 = (androidx.cardview.widget.CardView) bindings[4];
        // The player view is only type-checked here; this binding keeps no reference to it, so
        // code that drives playback has to find it another way.
        com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView playerView = (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[5];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // tag the root view with this binding
        root.setTag(2131362100, this);
        // Sets dirty flag 0x1 and schedules executeBindings, which does nothing but clear it
        // again.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings(){
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id, so every variable set on this binding through setVariable is
        // reported as not handled.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
