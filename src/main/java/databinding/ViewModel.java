package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;

/**
 * Binding of activity_setting (SettingActivity's checklist): each row and its status icon.
 */
public class ViewModel extends ViewDataBinding {
    public final View locationRow;
    public final ImageView locationIcon;
    public final ImageView mockIcon;
    public final View batteryRow;
    public final View batteryHint;
    public final ImageView batteryIcon;
    public final ImageView overlayIcon;
    public final View autoStartRow;

    public ViewModel(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        locationRow = root.findViewById(R.id.setting_location_row);
        locationIcon = root.findViewById(R.id.setting_location_icon);
        mockIcon = root.findViewById(R.id.setting_mock_icon);
        batteryRow = root.findViewById(R.id.setting_battery_row);
        batteryHint = root.findViewById(R.id.setting_battery_hint);
        batteryIcon = root.findViewById(R.id.setting_battery_icon);
        overlayIcon = root.findViewById(R.id.setting_overlay_icon);
        autoStartRow = root.findViewById(R.id.setting_auto_start_row);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
