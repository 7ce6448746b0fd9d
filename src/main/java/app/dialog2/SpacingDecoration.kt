/*
 * Adds a fixed bottom gap under every list item and paints a colorSplit bar inside that gap for
 * each attached child except the last one.
 */
package app.dialog2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.utils.DensityUtils
import com.applovin.mediation.adapters.facebook.R

class SpacingDecoration : RecyclerView.ItemDecoration {
    val paint: Paint
    /**
     * Equal to 10dp in pixels. It sets the gap height and, multiplied by ten, the bar's left
     * inset: at 30px the bar starts 300px past the left padding.
     */
    val bottomSpacing: Int

    constructor(context: Context) : super() {
        paint = Paint()
        paint.setColor(context.getResources().getColor(R.color.colorSplit))
        bottomSpacing = DensityUtils.dipToPx(10f)
    }

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item, including the last, gets the gap, even though the last attached child gets
        // no bar.
        outRect.bottom = bottomSpacing
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val childCount = parent.getChildCount()
        val mPaddingLeft = parent.getPaddingLeft()
        val mPaddingRight = parent.getWidth() - parent.getPaddingRight()
        // getChildCount covers only attached views, so stopping one short skips the last on-screen
        // child. With one or zero children, nothing is drawn.
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            val topY = child.getBottom()
            val bottomY = child.getBottom() + bottomSpacing
            c.drawRect(
                (mPaddingLeft + bottomSpacing * 10).toFloat(),
                topY.toFloat(),
                mPaddingRight.toFloat(),
                bottomY.toFloat(),
                paint
            )
        }
    }
}
