/*
 * Centered popup for renaming a favorite. It shows the current name in an edit field with a live
 * count of characters against a limit. Its confirm button closes the popup and then notifies the
 * callback. The limit is 50 unless the given name is already longer, in which case it grows to
 * that length so the existing text isn't cut. The context must be an Activity, since the
 * constructor casts it.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.listeners2.MultiClickListener;

import com.lxj.xpopup.core.CenterPopupView;

public class FavoriteRenamePop extends CenterPopupView {
    public String text;
    public RenameCallback callback;
    public Activity activity;
    /**
     * Default cap; onCreate raises it to the initial text's length when that is larger.
     */
    public int maxLength = 50;
    public static int placeholder;

    public FavoriteRenamePop(@NonNull Context context, String str, RenameCallback renameCallback) {
        super(context);
        this.activity = (Activity) context;
        this.text = str;
        this.callback = renameCallback;
    }

    @Override
    public final void onCreate() {
        ((TextView) findViewById(2131362778)).setText(this.text);
        // For example, a 60-character name gives maxLength 60 and a counter of "60/60", while a
        // 12-character name gives "12/50".
        if (this.text.length() > 50) {
            this.maxLength = this.text.length();
        }
        ((TextView) findViewById(2131362767)).setText(this.text.length() + "/" + this.maxLength);
        ((EditText) findViewById(2131362778)).setSelection(this.text.length());
        ((EditText) findViewById(2131362778)).setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.maxLength)});
        ((EditText) findViewById(2131362778)).addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            // Only the after-change hook updates the counter, using the length after the filter
            // has applied.
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                ((TextView) FavoriteRenamePop.this.findViewById(2131362767)).setText(editable.length() + "/" + FavoriteRenamePop.this.maxLength);
            }
        });
        findViewById(2131362032).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // The popup closes first, then onConfirm runs if a callback was given. onRename is
                // never called from here.
                FavoriteRenamePop.this.dismiss();
                RenameCallback renameCallback = FavoriteRenamePop.this.callback;
                if (renameCallback != null) {
                    renameCallback.onConfirm();
                }
            }
        });
        findViewById(2131362566).setOnClickListener(new MultiClickListener(this, 7));
    }

    @Override
    public int getImplLayoutId() {
        return 2131558527;
    }

    public interface RenameCallback {
        void onConfirm();

        void onRename(String str);

    }
}
