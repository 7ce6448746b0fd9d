package app.text;

import android.text.Html;

/** Route labels: the formatted string resources carry HTML markup (bold numbers). */
public final class StyledText {
    private StyledText() {}

    public static CharSequence parse(String source) {
        return Html.fromHtml(source == null ? "" : source, Html.FROM_HTML_MODE_LEGACY);
    }
}
