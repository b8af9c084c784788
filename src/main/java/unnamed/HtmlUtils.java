package unnamed;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

/**
 * Turns HTML markup into styled text; null becomes empty text.
 */
public class HtmlUtils {

    private HtmlUtils() {
    }

    public static Spanned fromHtml(String html) {
        if (html == null) {
            html = "";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }
}
