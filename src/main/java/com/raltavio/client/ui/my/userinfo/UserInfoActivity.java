/*
 * Shows the personal-center screen, filling the title, version label and user name from the
 * intent's serialized UserDetailBean and from the shared AppDataHolder. Taps open popups or other
 * screens, or start presenter calls. Results come back through the UserInfoView callbacks, which
 * update the views and AppDataHolder. EventBus events drive sex and icon updates through the
 * presenter, and a LoginExitEvent closes the screen. A version check stores downloadUrl; a later
 * message with code 191030 downloads that URL, writes the body to a file, and hands the file to
 * the installer.
 */
package com.raltavio.client.ui.my.userinfo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDialog;
import com.bumptech.glide.Glide;
import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.common.MyApplication;
import com.raltavio.client.module.BaseData;
import com.raltavio.client.module.CheckVersionData;
import com.raltavio.client.module.user.UserDetailBean;
import com.raltavio.client.module.user.UserInfo;
import com.raltavio.client.ui.login.onekey.OneLoginActivity;
import com.raltavio.client.ui.my.feedback.FeedBackActivity;
import com.raltavio.client.ui.my.username.EditNameActivity;
import com.raltavio.client.utils.AppUtils;
import com.raltavio.client.utils.CacheUtils;
import com.raltavio.client.utils.ShowPopWinowUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.ThreadMode;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

import unnamed.ApiUrls;
import unnamed.AppDataHolder;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import unnamed.IconChangedEvent;
import unnamed.LanguageUtils;
import unnamed.LoginExitEvent;
import unnamed.SexChangedEvent;
import unnamed.UserInfoContract;
import unnamed.UserInfoPresenter;

public class UserInfoActivity extends BaseActivity<UserInfoPresenter> implements UserInfoContract.UserInfoView {

    private String tag = "UserInfoActivity";

    @BindView(R.id.username)
    TextView username;

    @BindView(R.id.wx_num)
    TextView wxNum;
    @BindView(R.id.vip_cl)
    TextView vipCl;
    @BindView(R.id.user_frend)
    LinearLayout userFrend;
    @BindView(R.id.user_good)
    LinearLayout userGood;
    @BindView(R.id.user_update)
    LinearLayout userUpdate;
    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.head_all)
    LinearLayout headAll;
    @BindView(R.id.usericon)
    ImageView usericon;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.user_clear)
    TextView userClear;
    @BindView(R.id.edit_user_icon)
    RelativeLayout editUserIcon;
    @BindView(R.id.edit_user_name)
    RelativeLayout editUserName;
    @BindView(R.id.edit_user_sex)
    RelativeLayout editUserSex;
    @BindView(R.id.user_exit)
    ShadowRelativeLayout userExit;
    @BindView(R.id.rl_version)
    LinearLayout rlVersion;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rl_feedback)
    LinearLayout rlFeedback;
    @BindView(R.id.version_code)
    TextView versonCode;
    @BindView(R.id.user_clean)
    LinearLayout userClean;
    @BindView(R.id.cache_size)
    TextView cacheSize;
    /**
     * Read from the intent in initView; onSexUpdated writes the new sex into it, so that callback
     * relies on the intent having carried the bean.
     */
    private UserDetailBean userDetail;
    /**
     * Created in initView. It is shown when a download starts and dismissed when the file is
     * written or when writing fails with an IOException.
     */
    private LoadingDialog loadingDialog;
    /**
     * Set only by onVersionChecked, so a version check must have succeeded before message 191030
     * is handled, or the presenter is given null.
     */
    private  String downloadUrl ;


    /**
     * Message code 191030 starts the APK download and shows the loading dialog; other codes get
     * only the base class handling.
     */
    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if(message.what == 191030){
            presenter.downloadApk(downloadUrl);
            loadingDialog.show();
        }
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_userinfo;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked to every id listed in its @OnClick.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        tvTitle.setText("个人中心");
        userClear.setVisibility(View.VISIBLE);
        loadingDialog = ShowPopWinowUtil.initDialog(this, "正在下载中.....请稍等");
        versonCode.setText("版本号：V " +  AppUtils.getVersion() +" ");



        // getExtras() is dereferenced directly, so the starting intent must carry extras. If
        // "userData" is absent, name and icon are not set here; onResume still sets the name from
        // AppDataHolder.
        userDetail = (UserDetailBean) getIntent().getExtras().getSerializable("userData");
        if (userDetail != null) {
            username.setText(userDetail.getData().getNickName());
            Glide.with(this).load(userDetail.getData().getIcon()).into(usericon);
        }
    }

    @Override
    public void initListener() {
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * One handler serves all twelve ids, chosen by view id; user_update has an empty case and does
     * nothing.
     */
    @OnClick({R.id.iv_left, R.id.edit_user_icon, R.id.edit_user_name, R.id.edit_user_sex,
            R.id.user_exit, R.id.user_update, R.id.rl_feedback, R.id.user_good,R.id.rl_version,
            R.id.user_clean, R.id.user_clear, R.id.user_frend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.edit_user_icon:
                ShowPopWinowUtil.showTakePhoto(getActivity());
                break;
            case R.id.edit_user_name:
                Bundle bundle = new Bundle();
                bundle.putString("username", AppDataHolder.UserInfo.nickName);
                openActivity(EditNameActivity.class, bundle);
                break;
            case R.id.edit_user_sex:
                ShowPopWinowUtil.showEditSexDiglog(this);
                break;
            case R.id.user_exit:  //退出
                // A logged-out user is sent to the login screen; a logged-in user gets a confirm
                // popup instead.
                if (!MyApplication.isLogin()) {
                    openActivity(OneLoginActivity.class);
                } else {
                    ShowPopWinowUtil.ShowLoginOutDialog(this, tvTitle, "是否注销登录", "取消", "确定");
                }
                break;
            case R.id.user_update:
                break;
            case R.id.rl_version:
                //检测版本更新
                presenter.checkVersion();
                break;
            case R.id.rl_feedback://意见反馈
                MobclickAgent.onEvent(UserInfoActivity.this, "ChooseComitEvent");
                // The analytics event is sent before the login check, so it is counted even when
                // the feedback screen does not open.
                if (MyApplication.checkLogin(UserInfoActivity.this)) {
                    openActivity(FeedBackActivity.class);
                }
                break;
            case R.id.user_good:  // 应用评分
                openMarket();
                break;
            case R.id.user_clean:  //清除缓存
                MobclickAgent.onEvent(UserInfoActivity.this,"my_clearcache");
                // The cache is cleared only when the popup's confirm callback runs, and then the
                // size label is recomputed.
                ShowPopWinowUtil.showAlrtPopup(this, tvTitle, "是否清除缓存", "取消", "确定", () -> clearCacheAndRefresh());
            break;
            case R.id.user_clear: //注销
                    // Account deletion takes two confirmations. This popup lists the consequences,
                    // then showLogoutConfirm asks again, and only its confirm calls
                    // presenter.deleteAccount.
                    ShowPopWinowUtil.showAlrtPopup(this, tvTitle,
                            "是否永久注销该账户\n注销后，你将放弃以下权益，包括但不限于：\n" +
                                    "1. 账号中所有学习数据、账号信息、身份信息等数据都将被清空且无法恢复。\n" +
                                    "2. 账户注销后，账户内所有已购数字产品都将无法使用也无法恢复，" +
                                    "且历史交易记录也将被清空且无法再享受相关数字产品的售后服务。","取消","确定",() -> showLogoutConfirm());
                break;
            case R.id.user_frend: //推荐给好友
                MobclickAgent.onEvent(UserInfoActivity.this,"my_recommendafriend");
                if (MyApplication.checkLogin(UserInfoActivity.this)) {
                    // Title and text depend on LanguageUtils.isKorean.
                    final String shareTitle = LanguageUtils.isKorean()?"背15分钟单词，我都能简单开口说韩语了！":
                            "日语学习最好用的背单词APP找到了！";
                    final String shareContent = LanguageUtils.isKorean()?"想和我一起学韩语吗？快来“韩语单词”吧":
                            "原来是……（想过N1？先背单词！）";
                    // TextUtils.isEmpty covers both null and "". Either one makes the link fall
                    // back to ApiUrls.defaultShareUrl.
                    final String shareUrl =TextUtils.isEmpty(AppDataHolder.ConfigInfo.downloadUrl)?
                            ApiUrls.defaultShareUrl:AppDataHolder.ConfigInfo.downloadUrl;
                    ShowPopWinowUtil.showShareLink(this,shareUrl,
                            shareTitle,shareContent, R.mipmap.ic_launcher_share);

                }
                break;
        }

    }
    private void showLogoutConfirm(){
        ShowPopWinowUtil.showAlrtPopup(this, tvTitle,
                "您确认要注销该账户吗？", "取消",
                "我确认", () -> logout());
    }
    private void logout(){

        // The outcome arrives asynchronously in onAccountDeleted or onAccountDeleteFailed.
        presenter.deleteAccount();

    }

    private void clearCacheAndRefresh(){
        CacheUtils.clearAllCache(this);
        showToast("缓存清理成功");
        refreshCacheSize();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the name each time the screen returns to the front, so a change to
        // AppDataHolder made elsewhere, such as the edit-name screen, is shown.
        username.setText(AppDataHolder.UserInfo.nickName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editSex(SexChangedEvent sexChangedEvent) {
        // Delivered on the main thread; the presenter reports back through onSexUpdated or
        // onSexUpdateFailed.
        presenter.updateSex(sexChangedEvent.getSex());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editIcon(IconChangedEvent iconChangedEvent) {
        // The event's path is wrapped as a File for upload; the result comes back in onIconUpdated
        // or onIconUpdateFailed.
        presenter.uploadIcon(new File(iconChangedEvent.getPath()));
    }

    @Override
    public void onSexUpdated(UserInfo data, int sex) {
        // Updates both the global holder and the local bean. Sex 1 and 2 get a label and icon; any
        // other value, such as 0, shows the unset label. The icon then uses INVISIBLE, which keeps
        // its layout space.
        AppDataHolder.UserInfo.sex = sex;
        userDetail.getData().setSex(sex);
        if (sex == 1) {
            tvSex.setText("男生");
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(R.drawable.man_190813);
        } else if (sex == 2) {
            tvSex.setText("女生");
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(R.drawable.women_190813);
        } else {
            tvSex.setText("未填");
            ivSex.setVisibility(View.INVISIBLE);
        }
        showToast("修改性别成功");
    }

    @Override
    public void onSexUpdateFailed(String type) {
        showToast(type);
    }

    @Override
    public void onIconUpdated(UserInfo data) {
        showToast("修改头像成功");
        // The icon URL returned by the server, not the local file, is stored and loaded, so the
        // view shows the uploaded copy.
        AppDataHolder.UserInfo.icon = data.getData().getIcon();
        Glide.with(this).load(data.getData().getIcon()).into(usericon);
    }

    @Override
    public void onIconUpdateFailed(String type) {
            showToast(type);
    }
    private void openMarket() {
        // A market: URI opens an installed store app; if none handles it,
        // ActivityNotFoundException falls back to the web page in a browser. That fallback
        // startActivity is not guarded.
        Uri  uri = Uri.parse("market://details?id=com.koreanwords.client");
        Intent it = new Intent(Intent.ACTION_VIEW,uri);
        // NO_HISTORY keeps the store page off the back stack; NEW_DOCUMENT with MULTIPLE_TASK
        // opens it in its own task.
        it.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        try {
            startActivity(it);
        } catch (ActivityNotFoundException anf) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=com.koreanwords.client")));
        }
    }


    private void refreshCacheSize() {
        // Any exception while measuring is printed, and the label keeps its old text.
        try {
            String cache = CacheUtils.getTotalCacheSize(this);
            cacheSize.setText(cache);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVersionChecked(CheckVersionData data) {
        // A null response, data or appVersion all lead to the failure toast.
        if (data != null && data.getData() != null && data.getData().getAppVersion() != null) {
             downloadUrl = data.getData().getAppVersion().getUrl();
            // Defaults to "" so the update dialog never gets a null description.
            String decription = "";
            if(data.getData().getAppVersion().getDecription()!=null){
                decription = data.getData().getAppVersion().getDecription();
            }
                // With needUpate 1, a forcibly of 1 or 2 shows the update dialog, and any other
                // forcibly value shows nothing. Any needUpate other than 1 gives the up-to-date
                // toast.
                if (data.getData().getNeedUpate() == 1) { //更新
                if (data.getData().getAppVersion().getForcibly() == 1) {
                    ShowPopWinowUtil.ShowVersionUpdate(UserInfoActivity.this,tvTitle, decription, true);
                } else if (data.getData().getAppVersion().getForcibly() == 2) {
                    ShowPopWinowUtil.ShowVersionUpdate(UserInfoActivity.this,tvTitle, decription, true);
                }
            } else {  //不用更新提示
                showToast("当前版本已是最新版本");
            }
        }else {
            showToast("请求失败，请稍后重试");
        }
    }

    @Override
    public void onVersionCheckFailed(String data) {
        showToast("请求失败，请稍后重试");
    }

    @Override
    public void onApkDownloaded(ResponseBody body) {
        try {
            InputStream is = null;
            is = body.byteStream();

            // The body is saved as ApiUrls.APK_NAME in ApiUrls.getDownloadPath(), replacing any
            // file already there.
            final File file = new File(ApiUrls.getDownloadPath(),ApiUrls.APK_NAME);

            // try-with-resources closes both streams even if a read or write throws. The body is
            // copied in 4 KB chunks until read returns -1.
            try (BufferedInputStream bis = new BufferedInputStream(is);
                 FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                byte[] buff = new byte[1024 * 4];
                int len;
                while ((len = bis.read(buff)) != -1) {
                    fileOutputStream.write(buff, 0, len);
                    fileOutputStream.flush();

                }
                fileOutputStream.close();
                bis.close();
                is.close();
            }
            // Runs only after the whole body is written. The installer is then started and the app
            // exits, so this screen does not stay open after the install begins.
            loadingDialog.dismiss();
            AppUtils.installationApk(UserInfoActivity.this, file);
            MyApplication.getInstance().exitApp();
        } catch (IOException e) {
            e.printStackTrace();
            loadingDialog.dismiss();
            showToast("下载失败，请稍后重试");
        }

    }

    @Override
    public void onAccountDeleted(BaseData data) {
        // Only a message of exactly "success" counts. The posted LoginExitEvent reaches every
        // registered subscriber, including exitLogin below when this activity is registered.
        if("success".equals(data.getMsg())){
            EventBus.getDefault().post(new LoginExitEvent());
        }
    }

    @Override
    public void onAccountDeleteFailed(String type) {
        showToast(type);
    }

    @Override
    public void onApkDownloadFailed(String type) {

    }

    @Subscribe(threadMode= ThreadMode.MAIN)
    public void exitLogin(LoginExitEvent loginExitEvent){
        // Closes this screen when a LoginExitEvent arrives, whether it came from account deletion
        // here or from elsewhere.
        finish();
    }
}
