// Stand-in for the support-library type of this name, which the served SmartRefreshLayout AAR (built against
// the support library, not AndroidX) links to: the AndroidX class under its old name.
package android.support.v4.view;

import android.content.Context;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }
}
