/*
 * Reads the text of the primary clip's first item and hands it to the callback synchronously, on
 * the caller's thread, before getClipboardText returns.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Reads the clipboard's text.
 */
public class ClipboardUtil {

    public interface TextCallback {
        void onText(String text);
    }

    private ClipboardUtil() {
    }

    /** Gives the clipboard's first text to callback ("" when there is none). */
    public static void getClipboardText(Context context, TextCallback callback) {
        String text = "";
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Any missing piece leaves the empty string: no clipboard service, no primary clip, no
        // items, or a first item without text.
        if (manager != null && manager.hasPrimaryClip()) {
            ClipData clip = manager.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
                text = clip.getItemAt(0).getText().toString();
            }
        }
        callback.onText(text);
    }
}
