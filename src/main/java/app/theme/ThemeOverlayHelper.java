package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.sdk.R;

import i.c_2;

/**
 * Wraps a context with an overlay theme declared in XML attributes.
 */
public final class ThemeOverlayHelper {

    /**
     * Index 0 is read as android:theme and index 1 as the app-namespace theme; the later reads
     * depend on this order.
     */
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] themeOverlayAttrs = {2130969404};

    /**
     * Reads the theme overlay attribute from the given attribute set,
     * and if present, wraps the context with the corresponding theme.
     *
     * @param context  the base context
     * @param attrs    the XML attribute set
     * @param defStyle default style attribute
     * @param defStyleRes default style resource id
     * @return the (possibly themed) context
     */
    @NonNull
    public static Context wrapWithTheme(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle, int defStyleRes) {
        // A missing overlay attribute yields resource id 0, which means no wrapping is done.
        TypedArray overlayAttrs = context.obtainStyledAttributes(attrs, themeOverlayAttrs, defStyle, defStyleRes);
        int themeOverlay = overlayAttrs.getResourceId(0, 0);
        overlayAttrs.recycle();

        // A context that is already a c_2 with the same a_4 is returned as is, so repeated calls
        // do not nest a second wrapper for one overlay.
        boolean alreadyThemed = context instanceof c_2
                && ((c_2) context).a_4 == themeOverlay;

        if (themeOverlay != 0 && !alreadyThemed) {
            c_2 themeContext = new c_2(context, themeOverlay);
            TypedArray appAttrs = context.obtainStyledAttributes(attrs, themeAttrs);
            int styleResId = appAttrs.getResourceId(0, 0);
            int appThemeResId = appAttrs.getResourceId(1, 0);
            appAttrs.recycle();

            // android:theme wins over the app-namespace theme. It is applied with force=true over
            // the overlay, so the view's own theme keeps precedence.
            int mainThemeRes = styleResId != 0 ? styleResId : appThemeResId;
            if (mainThemeRes != 0) {
                themeContext.getTheme().applyStyle(mainThemeRes, true);
            }
            return themeContext;
        }

        return context;
    }
}
