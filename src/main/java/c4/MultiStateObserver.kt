package c4

import androidx.lifecycle.Observer
import com.fentefen.common.widget.MultiStateView

/** Shows the posted state on the layout's MultiStateView. */
class MultiStateObserver(private val view: MultiStateView) : Observer<Int> {
    override fun onChanged(value: Int) {
        view.viewState = value
    }
}
