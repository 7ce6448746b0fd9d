/*
 * Drag-to-reorder support for the pathway list: a vertical drag moves an item within the adapter's
 * own items list, refreshes the rows and then tells the adapter's listener the from and to
 * positions. Swiping is switched off.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.teleport

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drag flags are UP and DOWN only, and the swipe flags are 0, so rows can be dragged but not
 * swiped.
 */
class ReorderCallback(val adapter: PathwayAdapter) : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition

        // Move the item in the data set
        val movedItem = adapter.items[fromPosition]
        // Removal comes before insertion at the target index: for items A, B, C, moving 0 to 2
        // gives B, C, A.
        adapter.items.removeAt(fromPosition)
        adapter.items.add(toPosition,movedItem)

        // Notify adapter of item move
        adapter.notifyItemMoved(fromPosition, toPosition)

        // Update the positions of all items in the list
        adapter.notifyItemRangeChanged(0, adapter.items.size)
        // The listener is called after the list is already reordered.
        adapter.listener.onItemMoved(fromPosition, toPosition)
        // Returning true accepts the move, so the drag keeps following the finger.
        return true
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(
            c,
            recyclerView,
            viewHolder,
            dX,
            dY,
            actionState,
            isCurrentlyActive
        )

    }
    /**
     * Left empty because the swipe flags are 0, so ItemTouchHelper starts no swipe.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }
}
