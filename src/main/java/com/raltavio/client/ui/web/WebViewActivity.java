/*
 * Hosts one in-app web page described by intent extras: the static start methods pack a URL,
 * title, header and share-button flags, share text, an optional code, a bottom-button label and a
 * mini-program path into a Bundle, and initView reads them back, sets up the header and bottom
 * button, then calls loadWebPage. loadWebPage configures the CustomWebView, registers JsBridge
 * under the name "Android" so page scripts can call share, login, copy-code and close actions, and
 * installs clients that route links, track progress and titles, and pass full-screen video views
 * to showCustomView and hideCustomView. All three back paths use one order: leave full screen
 * first, then go back in page history, then finish. EventBus events bring the copy-code request
 * and the login result back into the page.
 */
package com.raltavio.client.ui.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.widgets.CustomWebView;
import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.utils.IsInstallWeChatOrAliPay;
import com.raltavio.client.utils.ShowPopWinowUtil;
import com.raltavio.client.utils.WxShareUtil;
import com.umeng.analytics.MobclickAgent;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppDataHolder;
import unnamed.BasePresenter2;
import unnamed.ChooseEvent;
import unnamed.LoginEvent2;
import unnamed.MiniProgramLauncher;
import unnamed.MvpView;
import unnamed.WebViewPresenter;

public class WebViewActivity extends BaseActivity implements MvpView.MvpViewCallback {
    private String TAG = "WebViewActivity";
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.head_all)
    LinearLayout headAll;
    @BindView(R.id.progress_Bar)
    ProgressBar progressBar;
    @BindView(R.id.wv_m)
    CustomWebView wvM;
    @BindView(R.id.iv_left1)
    ImageView ivLeft1;
    @BindView(R.id.tv_post_wechat)
    TextView tvPostWechat;
    /**
     * Read from the extras in initView; loadWebPage calls contains on it before anything else, so
     * it must be non-null by then.
     */
    private String webUrl;
    /**
     * Starts as the extra, but onReceivedTitle may replace it with the page title; onShareClicked
     * falls back to webTitle when it is empty.
     */
    private String shareTitle;
    private String webTitle;
    /**
     * Code that the bottom button copies to the clipboard; an empty string when the extra is
     * absent.
     */
    private String wechatCode;
    private String content;
    /**
     * Set by JsBridge.postWechatApi just before it posts ChooseEvent(3), then read by comitEvent,
     * so it holds the latest code the page sent.
     */
    private String pendingWechatCode;
    /**
     * Kept so the confirm listener can dismiss the dialog that ShowChooseDialog returned.
     */
    private PopupWindow popupWindow;
    /**
     * When non-empty, the bottom button launches the mini program instead of showing the copy-code
     * dialog.
     */
    private String miniPath;
    /**
     * The callback, customView and fullscreenContainer are non-null only between showCustomView
     * and hideCustomView; customView != null is the full-screen test that every back path checks
     * first.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    private View customView;
    private FrameLayout fullscreenContainer;
    /**
     * One params instance, shared by both addView calls in showCustomView so the video and its
     * container fill the window.
     */
    protected static final FrameLayout.LayoutParams FULL_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Builds a new WebViewPresenter on each call rather than keeping one.
     */
    @Override
    public BasePresenter2 getPresenter() {
        return createPresenter();
    }

    /**
     * The extra keys here must match the ones initView reads; wechatCode, content and miniPath are
     * left out, so initView sees them as empty strings through getString's default.
     */
    public static void startWebView(Context context, String webUrl, String webTitle,boolean showTitle,boolean showShareBtn, String shareTitle, String shareDesc) {
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", webUrl);
        bundle.putString("webTitle", webTitle);
        bundle.putBoolean("showTitle", showTitle);
        bundle.putBoolean("showShareBtn", showShareBtn);
        bundle.putString("shareTitle", shareTitle);
        bundle.putString("shareDesc", shareDesc);
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    /**
     * Adds the copy code and the bottom-button label; a non-empty content is what makes the bottom
     * button visible in initView.
     */
    public static void startWebViewWithWechat(Context mContext, String url, String title,boolean showTitle,boolean showShareBtn, String shareTitle, String shareDesc, String code,
                                              String content) {
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", url);
        bundle.putString("webTitle", title);
        bundle.putBoolean("showTitle", showTitle);
        bundle.putBoolean("showShareBtn", showShareBtn);
        bundle.putString("shareTitle", shareTitle);
        bundle.putString("shareDesc", shareDesc);
        bundle.putString("wechatCode", code);
        bundle.putString("content", content);
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }
    /**
     * Adds miniPath, which makes both the bottom button and postWechatMiniProgram launch a mini
     * program.
     */
    public static void startWebViewWithMiniProgram(Context mContext, String url, String title,boolean showTitle,boolean showShareBtn, String shareTitle, String shareDesc, String code,
                                              String content,String miniPath) {
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", url);
        bundle.putString("webTitle", title);
        bundle.putBoolean("showTitle", showTitle);
        bundle.putBoolean("showShareBtn", showShareBtn);
        bundle.putString("shareTitle", shareTitle);
        bundle.putString("shareDesc", shareDesc);
        bundle.putString("wechatCode", code);
        bundle.putString("content", content);
        bundle.putString("miniPath", miniPath);
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /** Same as startWebViewWithWechat (the name the main screen uses). */
    public static void start(Context mContext, String url, String title, boolean showTitle, boolean showShareBtn, String shareTitle, String shareDesc, String code,
                             String content) {
        startWebViewWithWechat(mContext, url, title, showTitle, showShareBtn, shareTitle, shareDesc, code, content);
    }

    /** Same as startWebViewWithMiniProgram (the name the main screen uses). */
    public static void startWithMiniProgram(Context mContext, String url, String title, boolean showTitle, boolean showShareBtn, String shareTitle, String shareDesc, String code,
                                            String content, String miniPath) {
        startWebViewWithMiniProgram(mContext, url, title, showTitle, showShareBtn, shareTitle, shareDesc, code, content, miniPath);
    }

    protected WebViewPresenter createPresenter() {
        return new WebViewPresenter(this);
    }

    /**
     * Reads the extras, sets up the header and the bottom button, then loads the page; showTitle
     * and showShareBtn default to true when they are absent.
     */
    @Override
    public void initView() {
        webUrl = getIntent().getStringExtra("webUrl");
        webTitle = getIntent().getStringExtra("webTitle");
        shareTitle = getIntent().getStringExtra("shareTitle");
        // getExtras() is non-null when the activity is started through the start methods above,
        // which all call putExtras; getString's default turns a missing key into an empty string.
        wechatCode = getIntent().getExtras().getString("wechatCode", "");
        content = getIntent().getExtras().getString("content", "");
        miniPath = getIntent().getExtras().getString("miniPath", "");
        // When the check passes but content is empty, the button's visibility is left as the
        // layout sets it; it is forced to GONE only when the check fails.
        if (IsInstallWeChatOrAliPay.isWeixinAvilible(this)) {
            if (content != null && !TextUtils.isEmpty(content)) {
                tvPostWechat.setVisibility(View.VISIBLE);
                if (wechatCode == null || TextUtils.isEmpty(wechatCode)) {
                    if (content != null && !TextUtils.isEmpty(content)) {
                        tvPostWechat.setText(content);
                    } else {
                        tvPostWechat.setText("跳转微信");
                    }
                } else {
                    tvPostWechat.setText(content);
                }
            }
        } else {
            tvPostWechat.setVisibility(View.GONE);
        }
        String shareDesc = getIntent().getStringExtra("shareDesc");
        boolean showShareBtn = getIntent().getBooleanExtra("showShareBtn", true);
        boolean showTitle = getIntent().getBooleanExtra("showTitle", true);
        tvTitle.setText(webTitle);
        headAll.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        ivRight.setVisibility(showShareBtn ? View.VISIBLE : View.GONE);
        // ivLeft1 is a standalone back button shown only when the header, which has its own
        // iv_left back button, is hidden, so exactly one back control is visible.
        ivLeft1.setVisibility(showTitle ? View.GONE : View.VISIBLE);
        ivLeft1.setOnClickListener(v -> {
            goBackOrExit(v);
        });
        ivRight.setImageResource(R.drawable.share190805);
        ivRight.setColorFilter(Color.BLACK);
        ivRight.setOnClickListener(v -> {
            onShareClicked(shareDesc, v);
        });
        // Below API 17 the page is never loaded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

            loadWebPage();
        }
    }

    /**
     * Closes full-screen video first, then steps back in page history, and finishes only when
     * there is no history left.
     */
    private void goBackOrExit(View v) {
        if (customView != null) {
            hideCustomView();
        } else if (wvM.canGoBack()) {
            wvM.goBack();
        } else {
            finish();
        }
    }

    /**
     * Picks the title and description: with no shareTitle, webTitle is used and the current URL
     * doubles as the description; for example, shareTitle "A" with an empty shareDesc shares title
     * "A" with the URL as description. The analytics event is logged first in every case.
     */
    private void onShareClicked(String shareDesc, View v) {
        MobclickAgent.onEvent(this, "home_clockin_wx_share");
        if (TextUtils.isEmpty(shareTitle)) {
            ShowPopWinowUtil.showShareLink(this, wvM.getUrl(), webTitle, wvM.getUrl(), R.mipmap.ic_launcher_share);
        } else {
            if (TextUtils.isEmpty(shareDesc)) {
                ShowPopWinowUtil.showShareLink(this, wvM.getUrl(), shareTitle, wvM.getUrl(), R.mipmap.ic_launcher_share);
            } else {
                ShowPopWinowUtil.showShareLink(this, wvM.getUrl(), shareTitle, shareDesc, R.mipmap.ic_launcher_share);
            }
        }
    }


    /**
     * A URL containing "//open/information" is never loaded: it opens the /Welfare/Receive route
     * and closes this screen, returning before any WebView setup.
     */
    public void loadWebPage() {
        if (webUrl.contains("//open/information")) {
            ARouter.getInstance().build("/Welfare/Receive").navigation();
            finish();
            return;
        }
        wvM.loadUrl(webUrl);
        WebSettings settings = wvM.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setSavePassword(false);
        // Appends a fixed token straight onto the default user agent, with no separating space.
        settings.setUserAgentString(settings.getUserAgentString() + "alpacajapword");
        settings.setDomStorageEnabled(true);
        // Lets media start without a tap; the audio autoplay script in onPageFinished relies on
        // this.
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        // Always fetches from the network and never reads the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Mixed-content mode exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Page scripts reach the JsBridge methods as window.Android.<method>.
        wvM.addJavascriptInterface(new JsBridge(this), "Android");
        WebViewClient client = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    wvM.loadUrl(url);
                } else if (url.contains("open/information")) {
                    ARouter.getInstance().build("/Welfare/Receive").navigation();
                    finish();
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
                return true;
            }


            // Both buttons and the back key call handler.cancel(), so the resource with the
            // certificate error is not loaded whichever the user picks.
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity.this);
                builder.setMessage("ssl证书验证失败");
                builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Acts on key-up only and dismisses the dialog itself; returning true
                        // keeps the back key from reaching other handlers.
                        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            handler.cancel();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a main-frame failure stops loading; errors in sub-resources such as images
                // are ignored.
                if (request.isForMainFrame()) {
                    view.stopLoading();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // After each page load, calls play() on every audio element in the page.
                view.loadUrl("javascript:(function() { " +
                        "var videos = document.getElementsByTagName('audio');" +
                        " for(var i=0;i<videos.length;i++){videos[i].play();}})()");

            }
        };

        wvM.setWebViewClient(client);
        wvM.setWebChromeClient(new WebChromeClient() {
            @Override
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(WebViewActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            // Hides the bar at 100 and otherwise shows it with the current percentage.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }


            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Takes the page title for sharing only when webTitle equals the app name and the
                // title is not a substring of the current URL; for example, a title that is just
                // the host name is skipped.
                if (webTitle != null && !TextUtils.isEmpty(webTitle) && !view.getUrl().contains(title) && webTitle.equals(getResources().getString(R.string.app_name))) {
                    shareTitle = title;
                }
                // The header shows the page title when no title was passed or the passed title is
                // the app name; otherwise the passed title stays.
                if (TextUtils.isEmpty(webTitle) || webTitle.equals(getResources().getString(R.string.app_name))) {
                    tvTitle.setText(title);
                }

            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Enters full screen and forces landscape; onHideCustomView brings back portrait.
                showCustomView(view, callback);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
        wvM.loadUrl(webUrl);
    }

    /**
     * Lays the video view over the window's decor view inside a black container that swallows
     * touches, and hides the status bar. If a custom view is already showing, the new one is
     * declined at once through its callback, so only one overlay exists at a time.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {

        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        getWindow().getDecorView();
        FrameLayout decorView1 = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new BlockingFrameLayout(this);
        fullscreenContainer.addView(view, FULL_SCREEN_PARAMS);
        // Adding to the decor view covers the whole window, header and WebView included.
        decorView1.addView(fullscreenContainer, FULL_SCREEN_PARAMS);

        customView = view;
        setFullscreen(false);
        customViewCallback = callback;
    }

    // Black full-screen container that swallows touches while a custom view is shown
    static class BlockingFrameLayout extends FrameLayout {
        public BlockingFrameLayout(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        /**
         * Consuming every touch keeps taps from reaching the views beneath the overlay.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }

    /**
     * Undoes showCustomView: brings back the status bar, removes the container, clears the state,
     * then tells the WebView the view is gone. It does nothing when no view is shown, so a second
     * call is harmless.
     */
    private void hideCustomView() {
        if (customView == null) {
            return;
        }

        setFullscreen(true);
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        decorView.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // customViewCallback is set together with customView, so it is non-null whenever this line
        // is reached.
        customViewCallback.onCustomViewHidden();
        wvM.setVisibility(View.VISIBLE);
    }

    // true clears the fullscreen window flag, false sets it
    private void setFullscreen(boolean enabled) {
        int flags = enabled ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flags, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    class JsBridge {
        Activity activity;

        private JsBridge(Activity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void webShare(String shareUrl, String shareTitle, String shareDesc) {
            ShowPopWinowUtil.showShareLink(WebViewActivity.this, shareUrl, shareTitle, shareDesc);
        }

        @JavascriptInterface
        public void postWechatApi(String code) {
            try {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(WebViewActivity.this)) {
                    pendingWechatCode = code;
                    EventBus.getDefault().post(new ChooseEvent(3));
                } else
                    showToast("检测到未安装微信APP");
            } catch (ActivityNotFoundException e) {
            }

        }

        @JavascriptInterface
        public void postWechatMiniProgram() {
            MiniProgramLauncher.launch(miniPath);

        }

        @JavascriptInterface
        public void webNeedLoginMessage() {
            if (BaseApplication.checkLogin(getActivity())) {
                final String userId = ((AppDataHolder.UserInfo) null).uid;
                injectUid(userId);
            }
        }

        @JavascriptInterface
        public void shareLink(final String url) {
            runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            ShowPopWinowUtil.showShareLink(WebViewActivity.this, url, webTitle, wvM.getUrl(), R.mipmap.ic_launcher_share);
                        }
                    }
            );
        }

        @JavascriptInterface
        public void webfinish() {
            finish();
        }
    }

    @OnClick({R.id.iv_left, R.id.tv_post_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                if (customView != null) {
                    hideCustomView();
                } else if (wvM.canGoBack()) {
                    wvM.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.tv_post_wechat:
                MobclickAgent.onEvent(getActivity(), "home_Ad", webUrl);
                // A mini-program path takes priority over the copy-code dialog.
                if (!TextUtils.isEmpty(miniPath)) {
                    MiniProgramLauncher.launch(miniPath);
                } else {
                    popupWindow = ShowPopWinowUtil.ShowChooseDialog(this, ivLeft, "是否打开微信", "取消", "确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                            // With a code, copies it to the clipboard and opens the external app's
                            // launcher screen if the app is installed; without one,
                            // WxShareUtil.oneSubscription runs instead.
                            if (wechatCode != null && !TextUtils.isEmpty(wechatCode)) {
                                showToast("已成功复制助教的微信账号");
                                ClipboardManager c = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                c.setText(wechatCode);
                                if (IsInstallWeChatOrAliPay.isWeixinAvilible(WebViewActivity.this)) {
                                    Intent intent = new Intent(Intent.ACTION_MAIN);
                                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                    // NEW_TASK starts the other app in its own task.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setComponent(cmp);
                                    startActivity(intent);
                                }
                            } else {
                                WxShareUtil.oneSubscription(WebViewActivity.this);
                            }
                        }
                    });
                }

                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        wvM.reload();
    }


    @Override
    public void onResume() {
        super.onResume();
        wvM.onResume();
        // pauseTimers in onPause halts JavaScript timers for every WebView in the process, so this
        // resumeTimers call is needed to undo it.
        wvM.resumeTimers();
    }

    @Override
    public void onPause() {
        super.onPause();
        wvM.onPause();
        wvM.pauseTimers();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (customView != null) {
                    hideCustomView();
                } else if (wvM.canGoBack()) {
                    wvM.goBack();
                } else {
                    finish();
                }
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void onDestroy() {
        wvM.stopLoading();
        wvM.setWebChromeClient(null);
        wvM.setWebViewClient(null);
        wvM.destroy();
        wvM = null;
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void comitEvent(ChooseEvent event) {
        MobclickAgent.onEvent(WebViewActivity.this, "course_courseshare");
        MobclickAgent.onEvent(this, "home_clockin_wx");
        int posit = event.getType();
        switch (posit) {
            case 3:
                showToast("已成功复制助教的微信账号");
                ClipboardManager c = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                c.setText(pendingWechatCode);
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(WebViewActivity.this)) {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    startActivity(intent);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuc(LoginEvent2 event){
        injectUid(event.getResponse().getData().getUid());
    }

    /**
     * Calls the page's global getUidFromApp with the uid wrapped in double quotes, so uid 42
     * becomes javascript:getUidFromApp("42"). It posts to the UI thread because the WebView must
     * be called there and JsBridge callers run on a background thread.
     */
    public void injectUid(final String uid) {
       getActivity().runOnUiThread(new Runnable() {
           @Override
           public void run() {
               wvM.loadUrl("javascript:getUidFromApp(\"" + uid + "\")");
           }
       });
    }
}
