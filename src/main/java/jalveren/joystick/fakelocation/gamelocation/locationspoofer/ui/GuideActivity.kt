/*
 * Shows a full-screen onboarding pager with three image pages and their titles, linked to a dots
 * indicator. onCreate sets up the window, then inflates the binding before initView, because
 * initView reads views from it. After 500 ms it posts EventPostRunnable.INSTANCE on the main
 * looper.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import app.dialog2.ImagePagerAdapter
import app.listeners2.EventPostRunnable
import app.listeners2.MultiClickListener
import app.databinding.OnboardingBinding
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R

class GuideActivity : AppCompatActivity() {

    companion object {
        @JvmField val initialPage = 0
    }

    lateinit var binding: OnboardingBinding
    @JvmField val pageImages = ArrayList<Int>()
    val pageTitles = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets the content lay out behind the status bar, with stable insets.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        window.apply {
            attributes = attributes.apply {
                // Clears only the translucent-status bit and keeps the other flags, because the
                // transparent statusBarColor below has no effect while that flag is set.
                flags = flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
            }
        }
        window.statusBarColor = Color.TRANSPARENT

        // Must be assigned before initView, which dereferences this lateinit field.
        binding = OnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // Runs 500 ms after onCreate on the main thread, whatever the pager state is then.
        Handler(Looper.getMainLooper()).postDelayed(
            EventPostRunnable.INSTANCE, 500,
        )
    }


    private fun initView() {
        // pageImages and pageTitles are parallel lists: index i of each describes the same page,
        // so both need the same count and order.
        pageImages.add(R.mipmap.guide_page_1)
        pageImages.add(R.mipmap.guide_page_2)
        pageImages.add(R.mipmap.guide_page_3)

        pageTitles.add(getString(R.string.designed_for_gamer))
        pageTitles.add(getString(R.string.spoof_location_in_games))
        pageTitles.add(getString(R.string.control_by_website_on_pc))

        // The adapter gets the lists themselves, so the lists must be filled before this point.
        val adapter = ImagePagerAdapter(this, pageImages, pageTitles)
        binding.viewPager.adapter = adapter

        // Setup dots indicator
        binding.dotsIndicator.setViewPager(binding.viewPager)

        // Every callback is empty, so page changes trigger nothing beyond the built-in pager and
        // indicator behaviour.
        binding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageSelected(position: Int) {
            }
        })

        // Tapping the empty text view goes to MultiClickListener with this activity and the
        // argument 1.
        binding.emptyText.setOnClickListener(MultiClickListener(this, 1))

    }

}
