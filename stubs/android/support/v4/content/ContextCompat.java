// Stand-in for the support-library type of this name, which the served SmartRefreshLayout AAR (built against
// the support library, not AndroidX) links to: the AndroidX class under its old name.
package android.support.v4.content;

public class ContextCompat extends androidx.core.content.ContextCompat {
    protected ContextCompat() {
    }
}
