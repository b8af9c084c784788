/*
 * Builds a launch request for the given mini program page path and sends it through the app's
 * shared WeChat SDK handle, doing nothing if that handle is absent.
 */
package unnamed;

import com.raltavio.client.common.MyApplication;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

/**
 * Opens the app's WeChat mini program at a page path.
 */
public class MiniProgramLauncher {

    public static void launch(String path) {
        if (MyApplication.wxApi == null) {
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.path = path;
        // The release type opens the published build rather than a development or trial one.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        MyApplication.wxApi.sendReq(req);
    }
}
