/*
 * Shows a message in a centered popup and turns its two buttons into cancel and confirm callbacks.
 * The constructor stores the message and the listener, and both are read later. The message is
 * read once, in onCreate, after the layout from getImplLayoutId has been inflated. The listener is
 * read on each click.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;

import java.util.Objects;

/**
 * Centered popup with a message and two buttons. Each button calls dismiss() and then reports to the
 * listener, if one was given.
 */
public class ServiceInterruptionPop extends CenterPopupView {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    public String message;
    public ConfirmListener listener;

    public interface ConfirmListener {
        void onCancel();

        void onConfirm();
    }

    /**
     * The context is cast to Activity, so passing any other kind of Context throws
     * ClassCastException here.
     */
    public ServiceInterruptionPop(@NonNull Context context, String message, ConfirmListener listener) {
        super(context);
        Activity activity = (Activity) context;
        this.message = message;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        // This layout supplies text3, button and button2, the ids that onCreate looks up. If one
        // is missing, findViewById returns null and onCreate fails when it uses it.
        return R.layout.service_interruption_pop;
    }

    @Override
    public final void onCreate() {
        // The message is read only here, so setting the message field after onCreate does not
        // change the text shown.
        TextView messageText = findViewById(R.id.text3);
        messageText.setText(message);

        // R.id.button leads to onCancel and R.id.button2 to onConfirm. In both, dismiss() runs before
        // the listener, and a null listener is skipped.
        findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Objects.requireNonNull(ServiceInterruptionPop.this);
                ServiceInterruptionPop.this.dismiss();
                // The listener is read at click time, so a listener assigned to the field after
                // construction is still called.
                ConfirmListener listener = ServiceInterruptionPop.this.listener;
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Objects.requireNonNull(ServiceInterruptionPop.this);
                ServiceInterruptionPop.this.dismiss();
                ConfirmListener listener = ServiceInterruptionPop.this.listener;
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }
}
