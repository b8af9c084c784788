package unnamed;

import com.raltavio.client.module.TextStringData;

import java.util.List;

/**
 * Joins styled text pieces into one HTML string for HtmlTextView.setHtmlColorSize: each piece
 * becomes a &lt;font&gt; tag with its colour and its size (px).
 */
public class HtmlSpanUtils {

    private HtmlSpanUtils() {
    }

    public static String buildHtml(List<TextStringData> list) {
        StringBuilder sb = new StringBuilder();
        if (list == null) {
            return sb.toString();
        }
        for (TextStringData data : list) {
            if (data == null) {
                continue;
            }
            sb.append("<font color=\"").append(data.getColor()).append("\" size=\"").append(data.getSize()).append("\">")
                    .append(data.getText() == null ? "" : data.getText())
                    .append("</font>");
        }
        return sb.toString();
    }
}
