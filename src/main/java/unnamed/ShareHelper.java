package unnamed;

import android.content.Context;

import com.raltavio.client.utils.WxShareUtil;

/**
 * Shares a web page to a WeChat chat: its address, title, description and the icon as thumbnail.
 */
public class ShareHelper {

    private ShareHelper() {
    }

    public static void share(Context context, String url, String title, String desc, int iconRes) {
        WxShareUtil.shareUrl(context, title, desc, url, iconRes, null);
    }
}
