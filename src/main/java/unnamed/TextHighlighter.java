/*
 * Builds a spannable copy of the text and colours the first match of each key in the plain string.
 * Keys that are null, empty or not found leave the text unchanged.
 */
package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours the first occurrence of each given key in a text.
 */
public class TextHighlighter {

    private TextHighlighter() {
    }

    public static SpannableString highlight(int color, CharSequence text, String... keys) {
        SpannableString out = new SpannableString(text);
        String plain = text.toString();
        for (String key : keys) {
            // Example: in "abcabc" the key "bc" is found at 1, so only the span from 1 to 3 is
            // coloured.
            int start = key == null || key.isEmpty() ? -1 : plain.indexOf(key);
            if (start >= 0) {
                out.setSpan(new ForegroundColorSpan(color), start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return out;
    }
}
