/*
 * Concrete LottieItemBindingBase for a layout rooted in a RelativeLayout. mapBindings fills an
 * eleven-slot array, with slot 0 the root and slots 1 to 10 the views listed in sViewsWithIds. The
 * private constructor hands nine of them to the base class and casts the Lottie view only as a
 * type check. It declares no variables, so its rebind cycle only sets and clears mDirtyFlags.
 */
package app.databinding;

public final class LottieItemBinding extends LottieItemBindingBase {

    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362345, 1);
        sViewsWithIds.put(2131362563, 2);
        sViewsWithIds.put(2131362645, 3);
        sViewsWithIds.put(2131362578, 4);
        sViewsWithIds.put(2131362579, 5);
        sViewsWithIds.put(2131362191, 6);
        sViewsWithIds.put(2131362241, 7);
        sViewsWithIds.put(2131362567, 8);
        sViewsWithIds.put(2131362646, 9);
        sViewsWithIds.put(2131362239, 10);
    }
    public long mDirtyFlags = -1L;

    public LottieItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private LottieItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments go in the base constructor's parameter order, not slot order: slot 6 comes
        // first and slot 1 is never passed, so a change to the layout ids means updating both the
        // map and this list together.
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2], (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3], (android.widget.LinearLayout) bindings[9]
            );
        // type check of a view that has no field
        com.airbnb.lottie.LottieAnimationView animationView = (com.airbnb.lottie.LottieAnimationView) bindings[1];
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // tag the root view with this binding
        root.setTag(2131362100, this);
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

    /**
     * Returns false for every id, telling the data binding runtime that this layout declares no
     * variables to set.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * No observable fields are registered, so any change callback is reported as unhandled.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
