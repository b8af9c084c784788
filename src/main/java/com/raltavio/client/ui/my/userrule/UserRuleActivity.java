/*
 * Shows the about screen: it sets the title and version label, opens the service agreement or
 * privacy policy in WebViewActivity, and runs an in-app update. Tapping the version row asks the
 * UserInfoPresenter for a version check, and a successful reply stores the download URL and shows
 * the update popup. When a message with what 191030 reaches handleMessage, the stored URL goes to
 * downloadApk and the loading dialog is shown. onDownloadSuccess then writes the APK to disk,
 * installs it and exits the app, with downloadUrl and loadingDialog as the state shared along that
 * path.
 */
package com.raltavio.client.ui.my.userrule;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDialog;
import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.common.MyApplication;
import com.raltavio.client.module.BaseData;
import com.raltavio.client.module.CheckVersionData;
import com.raltavio.client.module.user.UserInfo;
import com.raltavio.client.ui.web.WebViewActivity;
import com.raltavio.client.utils.AppUtils;
import com.raltavio.client.utils.ShowPopWinowUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import unnamed.ApiUrls;
import unnamed.BasePresenter2;
import unnamed.UserInfoContract;
import unnamed.UserInfoPresenter;

/**
 * 关于我们
 */

public class UserRuleActivity extends BaseActivity implements UserInfoContract.UserInfoView {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.head_all)
    LinearLayout headAll;
    @BindView(R.id.rl_user_rule)
    LinearLayout rlUserRule;
    @BindView(R.id.rl_yinsi)
    LinearLayout rlYinsi;
    @BindView(R.id.verson_code)
    TextView versonCode;
    @BindView(R.id.rl_version)
    LinearLayout rlVersion;
    /**
     * Created in initView and shown in handleMessage, then dismissed by either outcome of
     * onDownloadSuccess, so initView must run before a download starts.
     */
    private LoadingDialog loadingDialog;
    /**
     * Set only by onCheckVersionSuccess, and null until a check returns an app version;
     * handleMessage hands this value to downloadApk.
     */
    private String downloadUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_rule;
    }

    @Override
    public void initView() {
        tvTitle.setText("关于我们");
        loadingDialog = ShowPopWinowUtil.initDialog(this, "正在下载中.....请稍等");
        versonCode.setText("版本号：V " + AppUtils.getVersion() + " ");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the click handler to the four views listed in
        // onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_left, R.id.rl_user_rule, R.id.rl_yinsi, R.id.rl_version})
    public void onViewClicked(View view) {
        // Filled with the webUrl and webTitle keys only for the two web rows; the back and version
        // cases leave it unused.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_user_rule:
                bundle.putString("webUrl", ApiUrls.USER_AGREEMENT);
                bundle.putString("webTitle", "服务使用协议");
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.rl_yinsi:
                bundle.putString("webUrl", ApiUrls.PRIVACY_POLICY);
                bundle.putString("webTitle", "隐私协议");
                startActivity(WebViewActivity.class, bundle);
                break;
            // Nothing is returned here; this class handles the reply in onCheckVersionSuccess and
            // onCheckVersionError.
            case R.id.rl_version:

                ((UserInfoPresenter) presenter).checkVersion();

                break;
        }
    }

    @Override
    public void initData() {

    }


    @Override
    public void onSuccess(BaseData baseData) {

    }

    @Override
    public void onCheckVersionSuccess(CheckVersionData checkVersionData) {
        // Data and then its app version must both be non-null; a missing link falls through to the
        // generic failure toast instead of throwing.
        if (checkVersionData != null && checkVersionData.getData() != null && checkVersionData.getData().getAppVersion() != null) {
            downloadUrl = checkVersionData.getData().getAppVersion().getUrl();
            // A null description becomes the empty string, so the popup always gets text.
            String des = "";
            if (checkVersionData.getData().getAppVersion().getDecription() != null) {
                des = checkVersionData.getData().getAppVersion().getDecription();
            } else {
                des = "";
            }
            // Only a needUpate of exactly 1 shows the update popup, anchored on tvTitle; 0 or any
            // other value reports that the app is current.
            if (checkVersionData.getData().getNeedUpate() == 1) {
                if (checkVersionData.getData().getAppVersion().getForcibly() == 1) {
                    ShowPopWinowUtil.ShowVersionUpdate(getActivity(), tvTitle, des, true);
                } else if (checkVersionData.getData().getAppVersion().getForcibly() == 2) {
                    ShowPopWinowUtil.ShowVersionUpdate(getActivity(), tvTitle, des, true);
                } else {
                    ShowPopWinowUtil.ShowVersionUpdate(getActivity(), tvTitle, des, true);
                }

            }else{
                showToast("当前版本已是最新版本");
            }

        } else {
            showToast("请求失败，请稍后重试");

        }
    }

    @Override
    public void onCheckVersionError(String s) {
        showToast("请求失败，请稍后重试");
    }

    @Override
    public void onUserInfoSuccess(UserInfo userInfo) {


    }

    @Override
    public void onUserInfoChangeError(String s) {

    }

    @Override
    public void onDownloadError(String s) {

    }

    @Override
    public void onUserInfoChanged(UserInfo userInfo, int flag) {

    }

    @Override
    public void onDownloadSuccess(ResponseBody responseBody) {
        // The APK goes to a fixed name in the download folder, and FileOutputStream truncates an
        // existing file, so each download replaces the previous one.
        File file = new File(ApiUrls.getDownloadPath(), ApiUrls.APK_NAME);
        try (InputStream inputStream = responseBody.byteStream();
             FileOutputStream fileOutputStream = new FileOutputStream(file);
             BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream)) {
            // Copies in reads of at most 4096 bytes: a 10000-byte body needs at least three reads,
            // for example 4096, 4096 and 1808, each written and flushed before the next.
            byte data[] = new byte[4096];
            int count;
            while ((count = bufferedInputStream.read(data)) != -1) {
                fileOutputStream.write(data, 0, count);
                fileOutputStream.flush();
            }

            fileOutputStream.close();
            bufferedInputStream.close();
            inputStream.close();
            // The dialog closes before the install call, and exitApp follows it, so a successful
            // write ends this screen.
            loadingDialog.dismiss();
            AppUtils.installationApk(getActivity(), file);
            MyApplication.getInstance().exitApp();

        } catch (IOException e) {
            // A read or write failure may leave a partial file; it closes the dialog and asks the
            // user to retry, and no install runs.
            e.printStackTrace();
            loadingDialog.dismiss();
            showToast("下载失败，请稍后重试");
        }

    }

    @Override
    public void onUserInfoError(String s) {

    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Message code 191030 starts the download with the URL from the last successful check
            // and shows the dialog meanwhile.
            case 191030:
                ((UserInfoPresenter) presenter).downloadApk(downloadUrl);
                loadingDialog.show();
                break;
        }
    }

    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public BasePresenter2 getPresenter() {
        // Each call builds a new UserInfoPresenter bound to this view.
        return createPresenter();
    }

    @Override
    public void onRequestError(String s) {

    }
}
