// Stand-in for the support-library type of this name, which the served SmartRefreshLayout AAR (built against
// the support library, not AndroidX) links to: the AndroidX class under its old name.
package android.support.design.widget;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
