/*
 * Concrete TimeItemBindingBase for a time card layout rooted in a ConstraintLayout. The public
 * constructor has mapBindings fill a 21-slot array, with the root at 0 and the twenty views of
 * sViewsWithIds at 1 to 20. The private constructor passes fifteen of them to the base class and
 * casts five more only to check their types. It has no variables or observed fields, so its rebind
 * cycle only sets mDirtyFlags in invalidateAll and clears it in executeBindings.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;

public final class TimeCardItemBinding extends TimeItemBindingBase {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are slot indices; R.id.time maps to slot 12, one of the
        // cast-only slots, so no base class field refers to it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131361975, 1);
        sViewsWithIds.put(2131362078, 2);
        sViewsWithIds.put(2131362792, 3);
        sViewsWithIds.put(2131362089, 4);
        sViewsWithIds.put(2131362337, 5);
        sViewsWithIds.put(2131362088, 6);
        sViewsWithIds.put(2131362400, 7);
        sViewsWithIds.put(2131362318, 8);
        sViewsWithIds.put(2131362319, 9);
        sViewsWithIds.put(2131362349, 10);
        sViewsWithIds.put(2131362350, 11);
        sViewsWithIds.put(R.id.time, 12);
        sViewsWithIds.put(2131362401, 13);
        sViewsWithIds.put(2131362129, 14);
        sViewsWithIds.put(2131361977, 15);
        sViewsWithIds.put(2131361982, 16);
        sViewsWithIds.put(2131362165, 17);
        sViewsWithIds.put(2131362344, 18);
        sViewsWithIds.put(2131362562, 19);
        sViewsWithIds.put(2131362762, 20);
    }
    public long mDirtyFlags = -1L;

    public TimeCardItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 21 must equal one root slot plus the twenty mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private TimeCardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so the slots appear shuffled,
        // for example slot 1 first, then 15 and 16. If a layout change alters a view's class, the
        // matching cast throws ClassCastException during construction.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[19]
            );
        // type checks of views that have no field
        android.widget.TextView textView8 = (android.widget.TextView) bindings[8];
        android.widget.TextView textView10 = (android.widget.TextView) bindings[10];
        android.widget.TextView textView20 = (android.widget.TextView) bindings[20];
        android.widget.TextView textView12 = (android.widget.TextView) bindings[12];
        android.widget.ImageView imageView3 = (android.widget.ImageView) bindings[3];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // tag the root view with this binding
        root.setTag(2131362100, this);
        // Runs last, after every field is set, so the executeBindings it schedules sees a fully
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
        // Reads under the same lock that invalidateAll and executeBindings write under.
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
