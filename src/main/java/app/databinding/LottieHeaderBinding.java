/*
 * Concrete HeaderBinding for a layout whose root is a ConstraintLayout holding a Lottie animation,
 * a text view and the header row. The public constructor has mapBindings walk the view tree into a
 * six-slot array guided by sViewsWithIds, then the private constructor casts slots 3 to 5 into the
 * base fields. It binds no variables or observed fields, so executeBindings only clears the dirty
 * flag that invalidateAll set.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;

public final class LottieHeaderBinding extends HeaderBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the indices
        // here run from 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362226, 1);
        sViewsWithIds.put(R.id.text, 2);
        sViewsWithIds.put(2131361874, 3);
        sViewsWithIds.put(2131362562, 4);
        sViewsWithIds.put(2131362763, 5);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, and any
     * nonzero value makes hasPendingBindings report true.
     */
    public long mDirtyFlags = -1L;

    public LottieHeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private LottieHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // type checks of views that have no field
        com.airbnb.lottie.LottieAnimationView lottieView = (com.airbnb.lottie.LottieAnimationView) bindings[1];
        android.widget.TextView text = (android.widget.TextView) bindings[2];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // tag the root view with this binding
        root.setTag(2131362100, this);
        // Called last, after every field is assigned, so the rebind it requests runs on a fully
        // built binding.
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
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
