/*
 * Shows two optional strings in two text views and hides each view whose string is empty. A setter
 * stores its string, sets its dirty bit and requests a rebind. executeBindings later takes and
 * clears the bits under the lock, then updates only the views whose bits are set. invalidateAll
 * sets the bit that refreshes both views.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.text.util.TextViewUtils;

public final class TextPairBindingImpl extends TextPairBinding2 {

    public long dirtyFlags = -1;

    public TextPairBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // No id table is passed, so every slot is filled from the layout's binding tags. Slot 0 is
        // the LinearLayoutCompat root.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
    }

    private TextPairBindingImpl(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
        // Slot 2 goes to secondTextView and slot 1 goes to firstTextView.
        super(component, root, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);

        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.secondTextView.setTag(null);
        this.firstTextView.setTag(null);

        root.setTag(2131362100, this);
        invalidateAll();
    }


    // Dirty flag bits: 1 = firstText, 2 = secondText, 4 = everything.
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Example: after setFirstText("") only bit 1 is set. flags & 5 is 1, so the first view is
        // hidden, while flags & 6 is 0, so the second view is left untouched.
        String textOne = this.firstText;
        String textTwo = this.secondText;

        boolean isTextOneEmpty = false;
        boolean isTextTwoEmpty = false;
        int textOneVisibility = 0;
        int textTwoVisibility = 0;
        // Bit 1 or bit 4 means the first view must be refreshed, and mask 5 covers both. Mask 6
        // does the same for the second view with bits 2 and 4.
        long orDefault = flags & 5;
        long j = 0;
        if (orDefault != 0) {
            isTextOneEmpty = TextUtils.isEmpty(textOne);
            if (orDefault != 0) {
                flags |= isTextOneEmpty ? 16L : 8L;
            }
            // 8 and 0 are View.GONE and View.VISIBLE. TextUtils.isEmpty treats null and "" alike,
            // so a null string also hides the view.
            textOneVisibility = isTextOneEmpty ? 8 : 0;
        }
        long orDefault2 = flags & 6;
        if (orDefault2 != 0) {
            isTextTwoEmpty = TextUtils.isEmpty(textTwo);
            if (orDefault2 != 0) {
                flags |= isTextTwoEmpty ? 64L : 32L;
            }
            textTwoVisibility = isTextTwoEmpty ? 8 : 0;
        }

        // After invalidateAll the flags hold 4, so both masks match and both views are refreshed.
        if ((flags & 6) != j) {
            TextViewUtils.setTextIfChanged(this.secondTextView, textTwo);
            this.secondTextView.setVisibility(textTwoVisibility);
        }
        if ((flags & 5) != j) {
            TextViewUtils.setTextIfChanged(this.firstTextView, textOne);
            this.firstTextView.setVisibility(textOneVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the bit that both masks share, so it forces each view to refresh on the next
            // pass.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void setSecondText(@Nullable String textTwo) {
        this.secondText = textTwo;
        synchronized (this) {
            // The OR keeps any bit that is already pending, so an update queued earlier is not
            // lost.
            this.dirtyFlags |= 2L;
        }
        // notifyChange alerts observers of this binding, and requestRebind schedules
        // executeBindings.
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setFirstText(@Nullable String textOne) {
        this.firstText = textOne;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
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
