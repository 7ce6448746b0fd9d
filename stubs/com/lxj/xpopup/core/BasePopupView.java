// Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView (the library is not served by Maven Central):
// a full-window overlay over the host activity, dimmed behind the content; onCreate() runs once on the
// first show(), dismiss() removes it and runs onDismiss(). Back and a tap outside the content close it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        setFocusableInTouchMode(true);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Builds the popup's content view; the default inflates getImplLayoutId(). */
    protected View createContentView() {
        return getImplLayoutId() == 0 ? null : inflate(getContext(), getImplLayoutId(), null);
    }

    /** Where the content sits in the overlay. */
    protected FrameLayout.LayoutParams contentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public BasePopupView show() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || getParent() != null) {
            return this;
        }
        if (!created) {
            View content = createContentView();
            if (content != null) {
                addView(content, contentLayoutParams());
            }
            created = true;
            onCreate();
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        requestFocus();
        onShow();
        return this;
    }

    public boolean isShow() {
        return getParent() != null;
    }

    /**
     * The popup is removed at once with no closing animation, unlike XPopup, which animates the
     * dismissal before it runs onDismiss.
     */
    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
            onDismiss();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP
                    && (popupInfo == null || !Boolean.FALSE.equals(popupInfo.isDismissOnBackPressed))) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap outside the content always closes the popup here, unlike XPopup, where the
        // isDismissOnTouchOutside option can turn this off; PopupInfo here has no such option.
        if (event.getAction() == MotionEvent.ACTION_UP && getChildCount() > 0) {
            Rect rect = new Rect();
            getChildAt(0).getHitRect(rect);
            if (!rect.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        return true;
    }
}
