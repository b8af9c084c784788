/*
 * Sends the main screen's requests and hands each successful answer to one view callback. The view
 * is the only state the calls share, and they may run in any order. The failures of most calls are
 * dropped without a callback. Only sendWxTemplate shows its error message, and reportAction
 * ignores both outcomes.
 */
package unnamed;

import com.raltavio.client.module.ActionType;
import com.raltavio.client.module.BaseData;
import com.raltavio.client.module.main.GetNewWindowBean;
import com.raltavio.client.module.main.GetWindowBean;
import com.raltavio.client.module.netBody.WxTemplateBody;

import java.util.HashMap;
import java.util.Map;

/**
 * The main screen's calls.
 */
public class MainPresenter extends BasePresenter2<MainContract.MainView> {

    public MainPresenter(MainContract.MainView view) {
        super(view);
    }

    /** The popup ads for the logged-in user. */
    public void getWindowData() {
        get("api/window/list", null, GetWindowBean.class, new ApiClient.Callback<GetWindowBean>() {
            @Override
            public void onSuccess(GetWindowBean data) {
                view.onWindowBeanLoaded(data);
            }

            // A failed popup load is ignored, so the screen gets no callback at all.
            @Override
            public void onError(String msg) {
            }
        });
    }

    /** The popup of a new user (type 1: right after the first login). */
    public void getNewWindow(int type) {
        Map<String, Object> params = new HashMap<>();
        // type goes to the server as a query parameter; it is passed on unchecked.
        params.put("type", type);
        get("api/window/new", params, GetNewWindowBean.class, new ApiClient.Callback<GetNewWindowBean>() {
            @Override
            public void onSuccess(GetNewWindowBean data) {
                view.onNewWindowLoaded(data);
            }

            // As with the popup list, a failure here is not reported to the screen.
            @Override
            public void onError(String msg) {
            }
        });
    }

    /** Stores for this device the H5 document (uuid, type) the user came from. */
    public void saveH5ByUuid(String uuid, int type) {
        Map<String, Object> body = new HashMap<>();
        body.put("uuid", uuid);
        body.put("type", type);
        // The device id is added here, so callers pass only the document's uuid and type.
        body.put("deviceId", DeviceIdUtil.getDeviceId());
        post("api/h5/save", body, BaseData.class, new ApiClient.Callback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                view.onSavePrefSuccess(data);
            }

            // A failed save gives no callback; onSavePrefSuccess fires only on success.
            @Override
            public void onError(String msg) {
            }
        });
    }

    /** Asks which H5 document a device of this key (id-release-halfwidth-halfheight) opened. */
    public void matchDevice(String aid) {
        Map<String, Object> body = new HashMap<>();
        body.put("aid", aid);
        // The answer is parsed as ShareInfo and handed to the screen as is. A failed match gives
        // no callback.
        post("api/device/match", body, ShareInfo.class, new ApiClient.Callback<ShareInfo>() {
            @Override
            public void onSuccess(ShareInfo data) {
                view.onShareInfoLoaded(data);
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    public void sendWxTemplate(WxTemplateBody body) {
        post("api/wx/template", body, BaseData.class, new ApiClient.Callback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                view.onSubmitResult(data);
            }

            @Override
            public void onError(String msg) {
                // This is the only call here whose failure is shown through the view.
                view.showMessage(msg);
            }
        });
    }

    /** Reports an action of the user (type 1: the first login after the first open). */
    public void reportAction(ActionType actionType) {
        // The answer is ignored either way, and no callback reaches the screen.
        post("api/action/report", actionType, BaseData.class, new ApiClient.Callback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
            }

            @Override
            public void onError(String msg) {
            }
        });
    }
}
