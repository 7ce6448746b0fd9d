package c4

import androidx.lifecycle.Observer
import com.fentefen.common.base.BaseActivity

/** Shows the activity's loading dialog while the posted view state is true. */
class ViewStateObserver(private val activity: BaseActivity<*, *>) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) activity.helper.showLoading() else activity.helper.hideLoading()
    }
}
