package com.fentefen.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A container that shows one child per state: child 0 for content, 1 for loading, 2 for empty,
 * 3 for error. A state without its own child shows the content.
 */
class MultiStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var viewState: Int = VIEW_STATE_CONTENT
        set(value) {
            field = value
            val shown = if (value < childCount) value else VIEW_STATE_CONTENT
            for (i in 0 until childCount) getChildAt(i).visibility = if (i == shown) VISIBLE else GONE
        }

    companion object {
        const val VIEW_STATE_CONTENT = 0
        const val VIEW_STATE_LOADING = 1
        const val VIEW_STATE_EMPTY = 2
        const val VIEW_STATE_ERROR = 3
    }
}
