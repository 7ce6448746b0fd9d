/*
 * Holds a button, a radio group and a nullable checkedId that a concrete subclass applies to the
 * group when it rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class RadioSelectBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton button;
    /**
     * Set through setCheckedId; the subclass pushes it into the group on executeBindings().
     */
    public Integer checkedId;
    @NonNull
    public final RadioGroup group;

    public RadioSelectBinding(Object bindingComponent, View root, AppCompatButton button, RadioGroup group) {
        super(bindingComponent, root, 0);
        this.button = button;
        this.group = group;
    }

    /**
     * Takes null as well as an id; the subclass stores the value and marks it dirty.
     */
    public abstract void setCheckedId(@Nullable Integer checkedId);

}
