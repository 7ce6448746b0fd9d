/*
 * Supplies the pages of a ViewPager. Each page is inflated from one layout and shows the Lottie
 * animation and the message text found at the same position in two parallel arrays. The pager
 * calls instantiateItem to build and attach a page, and isViewFromObject to match the returned
 * view to its page. It calls destroyItem to detach that view. getCount reads only animationIds, so
 * messageIds must have at least as many entries.
 */
package app.onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.applovin.sdk.R

class OnboardingPagerAdapter(@JvmField val context: Context) : PagerAdapter() {
    // Lottie animation of each page
    @JvmField
    val animationIds =
        arrayOf<Int>(2131820559, 2131820560, 2131820561, 2131820562, 2131820563, 2131820564)

    // Message text of each page
    @JvmField
    val messageIds = arrayOf(
        2131886432,
        2131886433,
        2131886434,
        2131886435,
        2131886436,
        2131886437
    )


    /**
     * The key object is the page view itself, as returned by instantiateItem, so it can be removed
     * directly.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated with a null root, so layout params on the layout's root element are ignored and
        // the pager's defaults apply when it is added.
        val view = (context.getSystemService("layout_inflater") as LayoutInflater).inflate(
            2131558652,
            null
        )
        val view2 = view.findViewById<LottieAnimationView>(2131362352)
        // The position indexes both arrays, and a position outside their range throws
        // ArrayIndexOutOfBoundsException.
        view2.setAnimation(this.animationIds[position].toInt())
        (view.findViewById<View>(R.id.message) as TextView).setText(
            this.messageIds[position]
        )
        (container as ViewPager).addView(view, 0)
        // The view doubles as the page key that isViewFromObject compares by equality.
        return view
    }

    override fun getCount(): Int {
        return animationIds.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
}
