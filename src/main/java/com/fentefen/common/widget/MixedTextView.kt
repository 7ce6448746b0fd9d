/*
 * Provides a text view that, while auto-splitting is on, wraps text itself before showing it. It
 * inserts a newline wherever a line's measured width would exceed maxWidth minus the horizontal
 * padding. setText routes the text through reverseWrap, which measures each source line with the
 * view's own paint and breaks it character by character. Turning auto-split off passes the text
 * through unchanged.
 */
package com.fentefen.common.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

/**
 * 混合中英文时，TextView在指定难度时不能自动换行的问题
 */
open class MixedTextView : AppCompatTextView {

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    /**
     * 此开关若为开启时，在调用setText之前，先对TextView中的内容进行换行插入操作 \n
     * 此开关若为关闭时，不会改变任何内容
     *
     * @see setAutoSplitEnabled
     */
    private var autoSplitEnabled = true

    /**
     * 设置是否对输入的文本进行自动换行插入处理（若设置TextView最大宽度，则开启此功能可能会更友好好）
     *
     * @param value `true`: 开启，`false`: 关闭
     */
    fun setAutoSplitEnabled(value: Boolean) {
        autoSplitEnabled = value
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
    }

    final override fun setText(text: CharSequence, type: TextView.BufferType) {
        if (autoSplitEnabled) {
            // Empty input, or an empty wrap result, skips super.setText, so the previously shown
            // text stays on screen.
            val sbNewText = if (TextUtils.isEmpty(text)) "" else text.toString().reverseWrap()
            // 处理结果为空时不更新文本
            if (!TextUtils.isEmpty(sbNewText)) {
                super.setText(sbNewText, type)
            }
        } else {
            super.setText(text, type)
        }
    }

    /**
     * 先手动计算字符渲染的操作,让它不依赖于textview默认多余空格省略,
     * 因为textview默认是 匹配到字符渲染宽度,会多余一个字符空格的就会换行.
     * 这个做法就巧妙地解决了两种语言混合排序时,英文的空格不会换行的问题.
     */
    private fun String.reverseWrap(): String {
        val paint = paint
        val width = (maxWidth - paddingLeft - paddingRight).toFloat()

        // Carriage returns are removed before splitting on newlines. Any piece that fits whole is
        // appended unchanged.
        val splits = Regex("\r").replace(this, "").split("\n").toTypedArray()
        val builder = StringBuilder()
        for (item in splits) {
            var tmp = 0f
            if (paint.measureText(item) <= width) {
                builder.append(item)
            } else {
                var i = 0
                while (i != item.length) {
                    val ch = item[i]
                    val cw = paint.measureText(ch.toString())

                    tmp += cw
                    // The check tmp == cw lets a single character that is wider than the limit
                    // stand alone on its line, so the loop still advances. For example, with width
                    // 100 and characters 40 wide, two characters fit (80); the third brings the
                    // total to 120, so a newline is inserted.
                    if (tmp <= width || tmp == cw) {
                        builder.append(ch)
                    } else {
                        builder.append("\n")
                        // Stepping back makes the overflowing character be processed again at the
                        // start of the new line, with the running width reset.
                        i--
                        tmp = 0.0f
                    }
                    i++
                }
            }
            builder.append("\n")
        }
        // Every piece gets a trailing newline, so the last one is removed when the source text did
        // not end with a newline; for example, "ab\nc" builds "ab\nc\n" and returns "ab\nc".
        if (!this.endsWith("\n")) {
            builder.deleteCharAt(builder.length - 1)
        }
        return builder.toString()
    }
}
