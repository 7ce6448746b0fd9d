/*
 * Base activity for data-bound screens. onCreate inflates the subclass layout through data
 * binding, prepares a loading dialog and styles the status bar, then calls the initView and
 * initData hooks in that order. Subclasses override getLayoutResId and the hooks, and binding is
 * released in onDestroy.
 */
package app.listeners2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;

public class BindingActivity<T extends ViewDataBinding> extends AppCompatActivity {
    public T binding;


    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The default id 0 skips setContentView, leaving binding null.
        if (getLayoutResId() != 0) {
            this.binding = DataBindingUtil.setContentView(this, getLayoutResId());
        }

        View loadingView = LayoutInflater.from(this).inflate(2131558520, null);
        ProgressBar progressBar = (ProgressBar)loadingView.findViewById(R.id.progressBar);
        Dialog dialog = new Dialog(this, 2131951951);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(loadingView);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // -1 is MATCH_PARENT, so the dialog spans the full width; a zero dim amount leaves the
        // screen behind it undarkened.
        attributes.width = -1;
        attributes.dimAmount = 0.0F;
        window.setAttributes(attributes);

        getWindow().setStatusBarColor(getResources().getColor(2131100705));
        getWindow().getDecorView().setSystemUiVisibility(8192);
        // The hooks run after binding is set, so subclasses may use it in both.
        this.initView();
        this.initData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the reference after destroy lets the view tree be collected; binding must not
        // be used afterward.
        this.binding = null;
    }

    public int getLayoutResId() {
        return 0;
    }


    public void initView() {
    }

    public void initData() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
