/*
 * Concrete SearchFormBinding that shows query as the text of the view held in clearButton.
 * setQuery stores the value, raises dirty bit 0x1, notifies observers and requests a rebind, while
 * invalidateAll raises bit 0x2 instead. executeBindings takes and clears the flags under the lock,
 * then applies query to that view if either bit was set.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;

import app.text.util.TextViewUtils;

public final class SearchFormBindingImpl extends SearchFormBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(2131362299, 3);
        sViewsWithIds.put(2131362813, 4);
        sViewsWithIds.put(2131362156, 5);
        sViewsWithIds.put(2131362018, 6);
        sViewsWithIds.put(2131362016, 7);
        sViewsWithIds.put(2131362298, 8);
        sViewsWithIds.put(2131362021, 9);
    }
    public long mDirtyFlags = -1L;

    public SearchFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private SearchFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // clearButton comes from slot 1, which has no entry in sViewsWithIds, so mapBindings
        // locates it by the tag the data binding layout gives views with expressions; that tag is
        // cleared further down.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        // type checks of views that have no field
        androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) bindings[2];
        androidx.appcompat.widget.AppCompatTextView toolbarTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.clearButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // tag the root view with this binding
        root.setTag(2131362100, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2, distinct from setQuery's 0x1, so both fall inside the 0x3 mask
                // that executeBindings checks.
                mDirtyFlags = 0x2L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String queryJava = query;
        // Example: after invalidateAll alone the flags are 0x2, and 0x2 & 0x3 = 2, so query is
        // passed on, still null if setQuery was never called. After setQuery("abc"), 0x1 & 0x3 =
        // 1, so "abc" is passed to the clearButton view.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewUtils.setTextIfChanged(this.clearButton, queryJava);
        }
    }

    @Override
    public final void setQuery(@Nullable java.lang.String Query) {
        this.query = Query;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyChange tells observers registered on this binding that all its properties changed,
        // before the rebind is scheduled.
        notifyChange();
        super.requestRebind();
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
