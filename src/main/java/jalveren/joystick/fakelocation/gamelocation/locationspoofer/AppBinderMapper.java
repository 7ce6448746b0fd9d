package jalveren.joystick.fakelocation.gamelocation.locationspoofer;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentefen.common.ContextHolder;

/**
 * The app's data-binding mapper (what the data-binding compiler normally generates): each layout,
 * by name, and the binding class that binds its views. A layout's root carries the tag
 * "layout/NAME_0".
 */
public class AppBinderMapper extends DataBinderMapper {
    private static final String[][] BINDINGS = {
            {"activity_splash", "app.databinding.LottieHeaderBinding"},
            {"activity_guide", "app.databinding.OnboardingBinding2"},
            {"drawer_main", "app.databinding.DrawerMainIncludesBinding"},
            {"layout_main", "app.databinding.LayoutMainBindingImpl"},
            {"layout_main_drawer", "app.databinding.ItemBindingBaseImpl"},
            {"map_overlay", "app.databinding.MapOverlayBindingImpl"},
            {"map_control", "app.databinding.MapControlLayoutBinding"},
            {"intro_base", "app.databinding.IntroPageOneBinding"},
            {"refresh_list", "app.databinding.RecyclerRefreshBinding"},
            {"corner_icons", "app.databinding.CornerIconsLayoutBinding"},
            {"activity_setting", "databinding.ViewModel"},
            {"card_icons", "app.databinding.CardItemBinding"},
            {"activity_startup", "app.databinding.YoutubePlayerBinding"},
            {"activity_connect", "app.databinding.TimeCardItemBinding"},
            {"item_content_help", "app.databinding.SettingsRowBinding"},
            {"item_expand", "app.databinding.TextPairBindingImpl"},
            {"radio_select", "app.databinding.RadioSelectLayoutBinding"},
            {"button_text", "app.databinding.ButtonTextLayoutBinding"},
            {"edit_text", "app.databinding.EditTextLayoutBinding"},
            {"activity_route", "app.databinding.MainSheetBindingImpl"},
            {"activity_teleport", "app.databinding.MapScreenBindingImpl"},
    };

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String layout = view.getResources().getResourceEntryName(layoutId);
        for (String[] entry : BINDINGS) {
            if (entry[0].equals(layout)) {
                try {
                    return (ViewDataBinding) Class.forName(entry[1])
                            .getConstructor(DataBindingComponent.class, View.class)
                            .newInstance(component, view);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot bind layout " + layout, e);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /** The layout id for a root tag "layout/NAME_0", 0 for other tags. */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/") || tag.lastIndexOf('_') < 7) {
            return 0;
        }
        String layout = tag.substring(7, tag.lastIndexOf('_'));
        return ContextHolder.Companion.getContext().getResources()
                .getIdentifier(layout, "layout", ContextHolder.Companion.getContext().getPackageName());
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
