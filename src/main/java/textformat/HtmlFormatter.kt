package textformat

import android.text.Html
import android.text.Spanned

/** Turns the bold/markup in a formatted string resource into styled text. */
object HtmlFormatter {
    @JvmStatic
    fun fromHtml(source: String): Spanned = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
}
