// Stand-in for XPopup's com.lxj.xpopup.core.CenterPopupView (the library is not served by Maven Central):
// a BasePopupView whose content is centred in the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams contentLayoutParams() {
        FrameLayout.LayoutParams params = super.contentLayoutParams();
        params.gravity = Gravity.CENTER;
        return params;
    }
}
