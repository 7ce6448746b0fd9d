/*
 * Checks under Robolectric that inflating button_text through DataBindingUtil yields the generated
 * ButtonTextLayoutBinding, that its button, message and title fields are the same views found by
 * id in the inflated root, and that the root maps back to that binding.
 */
package app.databinding

import android.app.Application
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingTest {
    @Test
    fun dialogBindingInflatesThroughTheMapperAndFindsItsViews() {
        val context = RuntimeEnvironment.getApplication()
        // Sets the app theme first so the layout's themed attributes resolve while it inflates.
        context.setTheme(R.style.AppTheme)
        val binding = DataBindingUtil.inflate<ButtonTextBinding>(
            LayoutInflater.from(context), R.layout.button_text, null, false)
        assertTrue(binding is ButtonTextLayoutBinding)
        assertSame(binding.root.findViewById(2131362015), binding.button)
        assertSame(binding.root.findViewById(2131362814), binding.message)
        assertSame(binding.root.findViewById(2131362822), binding.title)
        assertSame(binding, DataBindingUtil.getBinding<ButtonTextBinding>(binding.root))
    }
}
