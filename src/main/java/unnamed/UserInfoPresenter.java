/*
 * Sends the profile's server calls and reports each outcome to the view under both of its
 * UserInfoContract names, the specific one first. Sex, version and deletion requests go through
 * the inherited get and post helpers, and the avatar goes through ApiClient.upload. The package
 * download uses its own OkHttp client. Its answer is read fully into memory on OkHttp's thread,
 * then posted to the main thread through a Handler. Deleting the account clears the application
 * session before the view hears of it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.raltavio.client.common.MyApplication;
import com.raltavio.client.module.BaseData;
import com.raltavio.client.module.CheckVersionData;
import com.raltavio.client.module.user.UserInfo;
import com.raltavio.client.utils.AppUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The profile's calls: sex and avatar changes, the version check and the package download,
 * deleting the account (which ends the login).
 */
public class UserInfoPresenter extends BasePresenter2<UserInfoContract.UserInfoView> {

    /**
     * Static, so every presenter instance shares one client and its connection pool and threads.
     */
    private static final OkHttpClient downloads = new OkHttpClient();
    /**
     * Bound to the main looper so the download callbacks, which run on OkHttp's worker thread,
     * reach the view on the UI thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public UserInfoPresenter(UserInfoContract.UserInfoView view) {
        super(view);
    }

    public void updateSex(final int sex) {
        Map<String, Object> body = new HashMap<>();
        body.put("sex", sex);
        post("api/user/updateSex", body, UserInfo.class, new ApiClient.Callback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                // The requested sex is passed along with the returned user, so the view need not
                // read it from data.
                view.onSexUpdated(data, sex);
                view.onUserInfoChanged(data, sex);
            }

            @Override
            public void onError(String msg) {
                view.onSexUpdateFailed(msg);
                view.onUserInfoChangeError(msg);
            }
        });
    }

    public void uploadIcon(File file) {
        ApiClient.upload("api/user/uploadIcon", file, UserInfo.class, new ApiClient.Callback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                // If the view has been cleared by the time the upload answers, nothing is
                // reported.
                if (view != null) {
                    view.onIconUpdated(data);
                    view.onUserInfoSuccess(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.onIconUpdateFailed(msg);
                    view.onUserInfoError(msg);
                }
            }
        });
    }

    public void checkVersion() {
        Map<String, Object> params = new HashMap<>();
        // The installed version and the platform go with the request, so the answer concerns this
        // build on Android.
        params.put("version", AppUtils.getVersion());
        params.put("platform", "android");
        get("api/app/version", params, CheckVersionData.class, new ApiClient.Callback<CheckVersionData>() {
            @Override
            public void onSuccess(CheckVersionData data) {
                view.onVersionChecked(data);
                view.onCheckVersionSuccess(data);
            }

            @Override
            public void onError(String msg) {
                view.onVersionCheckFailed(msg);
                view.onCheckVersionError(msg);
            }
        });
    }

    /** Fetches the package at url; the view gets its bytes on the main thread. */
    public void downloadApk(String url) {
        // A null or empty address fails at once, with no network call. The failure is still
        // posted, so the view hears it later on the main thread, like the other failures.
        if (url == null || url.isEmpty()) {
            failDownload("下载地址为空");
            return;
        }
        // enqueue returns at once; both callbacks below run on an OkHttp worker thread, which is
        // why every result goes through main.post.
        downloads.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failDownload("下载失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An HTTP error status or a missing body counts as failure, and the response is
                // closed so its connection is released.
                if (!response.isSuccessful() || response.body() == null) {
                    response.close();
                    failDownload("下载失败");
                    return;
                }
                final ResponseBody body;
                try {
                    // bytes() reads the whole package into memory and closes the original body.
                    // The copy built here is the body the view receives, still readable after the
                    // response is gone.
                    body = ResponseBody.create(response.body().contentType(), response.body().bytes());
                } catch (IOException e) {
                    // A read failure partway through the transfer ends in the same message as a
                    // network failure.
                    failDownload("下载失败");
                    return;
                }
                // Hands the in-memory copy to the view on the main thread, skipped if the view was
                // cleared in the meantime.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            view.onApkDownloaded(body);
                            view.onDownloadSuccess(body);
                        }
                    }
                });
            }
        });
    }

    /**
     * Every download failure path ends here, so the view is always told on the main thread and
     * under both failure names.
     */
    private void failDownload(final String msg) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.onApkDownloadFailed(msg);
                    view.onDownloadError(msg);
                }
            }
        });
    }

    /** Deletes the account on the server; the login ends with it. */
    public void deleteAccount() {
        post("api/user/delete", null, BaseData.class, new ApiClient.Callback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                // clearSession runs before either view call, so the view's handlers run after it.
                MyApplication.getInstance().clearSession();
                view.onAccountDeleted(data);
                view.onSuccess(data);
            }

            @Override
            public void onError(String msg) {
                view.onAccountDeleteFailed(msg);
                // onRequestError is the second, general name for this failure.
                view.onRequestError(msg);
            }
        });
    }
}
