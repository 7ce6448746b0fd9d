/*
 * A span size lookup that passes every span query to a caller-supplied function, along with the
 * layout manager and another lookup the function can defer to.
 */
package app.listeners

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpanSizeLookup(
    private val callback:
        (recyclerView: GridLayoutManager,
         spanSizeLookup: GridLayoutManager.SpanSizeLookup,
         position: Int) -> Int,
    private val recyclerView: RecyclerView.LayoutManager,
    private val spanSizeLookup: GridLayoutManager.SpanSizeLookup

    ) : GridLayoutManager.SpanSizeLookup() {

    /**
     * The stored manager must be a GridLayoutManager, or this cast throws.
     */
    override fun getSpanSize(position: Int): Int  = callback(recyclerView as GridLayoutManager, spanSizeLookup, position)

}
