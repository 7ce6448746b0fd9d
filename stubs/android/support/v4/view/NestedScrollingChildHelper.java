// Stand-in for the support-library type of this name, which the served SmartRefreshLayout AAR (built against
// the support library, not AndroidX) links to: the AndroidX class under its old name.
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
