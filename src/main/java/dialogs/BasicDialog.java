package dialogs;

import android.app.Dialog;
import android.content.Context;

/** The plain dialog MultiClickListener's kind 4 dismisses. */
public class BasicDialog extends Dialog {
    public static final int DEFAULT_VALUE = 0;

    public BasicDialog(Context context) {
        super(context);
    }
}
