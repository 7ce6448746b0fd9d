package app.text.util;

import android.text.Spanned;
import android.widget.TextView;

public final class TextViewUtils {
	/**
	 * Calls setText only when the new value would differ from the current text.
	 */
	public static void setTextIfChanged(TextView textView, CharSequence charSequence) {
		CharSequence textViewText = textView.getText();
    if (charSequence == textViewText)
      return;
    // A null value counts as equal to empty text.
    if (charSequence == null && textViewText.length() == 0)
      return;
    // Spanned text is compared with equals; any other text is compared character by character.
    if (charSequence instanceof Spanned) {
      if (charSequence.equals(textViewText))
        return;
    } else if (isSimilarText(charSequence, textViewText)) {
      return;
    }
    textView.setText(charSequence);
  }

	// True when both are null or hold the same characters.
	private static boolean isSimilarText(CharSequence a, CharSequence b) {
		if ((a == null) != (b == null)) {
			return false;
		}
		if (a == null) {
			return true;
		}

		// Any CharSequence, such as a String or a StringBuilder, is compared the same way.
		CharSequence text = a;
		int length = text.length();
		if (length != b.length()) {
			return false;
		}

		for (int i = 0; i < length; i++) {
			if (text.charAt(i) != b.charAt(i)) {
				return false;
			}
		}
		return true;
	}
}
