package dialogs;

import android.app.Dialog;
import android.content.Context;

/**
 * The rate-us dialog that ClickDispatcher kind 7 rates from (opens this app's store page, then
 * dismisses it).
 */
public class RateDialog extends Dialog {
    public static final int DEFAULT_STYLE = 0;

    public RateDialog(Context context) {
        super(context);
    }
}
