/*
 * Draws text with a faux-bold look by both filling and stroking glyph outlines, using a stroke
 * width taken from the BoldTextView styleable attributes or a default of 0.5.
 */
package com.fentefen.common.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R

class BoldTextView : AppCompatTextView {
    // 粗体效果
    private var strokeWidth = 0.5f

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val array: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.BoldTextView, 0, 0)
        // Index 0 is read as an int, so a fractional width cannot be set, and zero or negative
        // values keep the 0.5 default.
        val strokeWidth = array.getInt(0, 0).toFloat()
        if (strokeWidth > 0f) {
            this.strokeWidth = strokeWidth
        }
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        val paint = paint
        // This is applied on every draw, before the superclass draws, so the text paint uses fill
        // plus stroke.
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.FILL_AND_STROKE
        super.onDraw(canvas)
    }
}
