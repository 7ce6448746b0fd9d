/*
 * Centered popup showing a message with confirm and cancel buttons. Each button closes the popup
 * and then calls the matching PermissionCallback method if one was given. An optional
 * DismissCallback is notified on every dismissal, including those caused by the buttons. Both
 * constructors cast the context to Activity, so a non-Activity context fails at construction.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.input.ListenerAdapter;

import com.lxj.xpopup.core.CenterPopupView;

import callback.Callback2;

public class FloatingPermissionPop extends CenterPopupView {
    public PermissionCallback callback;
    public String message;
    /**
     * Optional; only the four-argument constructor sets it.
     */
    public DismissCallback dismissCallback;

    public FloatingPermissionPop(@NonNull Context context, String str, PermissionCallback permissionCallback) {
        super(context);
        // Requires an Activity context
        Activity activity = (Activity) context;
        this.message = str;
        this.callback = permissionCallback;
    }

    public FloatingPermissionPop(@NonNull Context context, String str, PermissionCallback permissionCallback, DismissCallback dismissCallback) {
        super(context);
        // Requires an Activity context
        Activity activity = (Activity) context;
        this.message = str;
        this.callback = permissionCallback;
        this.dismissCallback = dismissCallback;
    }

    @Override
    public final void onDismiss() {
        // The superclass's dismissal handling runs before the extra callback.
        super.onDismiss();
        DismissCallback dismissCallback = this.dismissCallback;
        // Only a ListenerAdapter whose target is a Callback2 can be passed here, because it is
        // cast and its target's call() is invoked.
        if (dismissCallback != null) {
            ((Callback2) ((ListenerAdapter) dismissCallback).target).call();
        }
    }

    @Override
    public final void onCreate() {
        ((TextView) findViewById(2131362778)).setText(this.message);
        findViewById(2131362032).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Closing comes first, then onConfirm if a callback exists.
                FloatingPermissionPop.this.dismiss();
                PermissionCallback permissionCallback = FloatingPermissionPop.this.callback;
                if (permissionCallback != null) {
                    permissionCallback.onConfirm();
                }
            }
        });
        findViewById(2131362566).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Closing comes first, then onCancel if a callback exists.
                FloatingPermissionPop.this.dismiss();
                PermissionCallback permissionCallback = FloatingPermissionPop.this.callback;
                if (permissionCallback != null) {
                    permissionCallback.onCancel();
                }
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return 2131558528;
    }

    /**
     * Declares no methods; onDismiss reaches the action through the casts above.
     */
    public interface DismissCallback {
    }

    public interface PermissionCallback {
        void onConfirm();

        void onCancel();

    }
}
