package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fentefen.common.widget.BoldTextView;

/**
 * Applies checkedId to the radio group. Bit 1 marks a new value and bit 2 is set by h().
 */
public final class RadioSelectLayoutBinding extends RadioSelectBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        // Slot 1, the group, has no entry here. Its tag is cleared below like the root's.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362822, 2);
        viewIdMap.put(2131362570, 3);
        viewIdMap.put(2131362569, 4);
        viewIdMap.put(2131362571, 5);
        viewIdMap.put(2131362015, 6);
    }

    public RadioSelectLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private RadioSelectLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatButton) bindings[6], (RadioGroup) bindings[1]);
        // Views kept out of the base binding are still type-checked
        RadioButton secondOption = (RadioButton) bindings[4];
        RadioButton firstOption = (RadioButton) bindings[3];
        RadioButton thirdOption = (RadioButton) bindings[5];
        BoldTextView title = (BoldTextView) bindings[2];
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.group.setTag((Object) null);
        root.setTag(2131362100, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copy and reset under the lock; a setCheckedId that runs after this sets bit 1 again
            // instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer checkedId = this.checkedId;
        int checkedIdValue = 0;
        // Mask 3 catches both a new value (1) and a full refresh (2).
        long longValue = dirtyFlags & 3L;
        if (longValue != 0L && checkedId != null) {
            // A null checkedId stays 0, so the group is checked with id 0.
            checkedIdValue = checkedId;
        }
        if (longValue != 0L) {
            RadioGroup group = this.group;
            // Skips check() when the group already shows that id.
            if (checkedIdValue != group.getCheckedRadioButtonId()) {
                group.check(checkedIdValue);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Uses bit 2, not 1, so the next executeBindings() still applies checkedId.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void setCheckedId(@Nullable Integer checkedId) {
        this.checkedId = checkedId;
        synchronized(this) {
            // OR keeps any bits already pending.
            this.dirtyFlags |= 1L;
        }
        this.a();
        this.requestRebind();
    }

}
