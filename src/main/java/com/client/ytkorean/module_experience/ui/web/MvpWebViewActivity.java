/*
 * Hosts a WebView screen that loads a URL passed in through the launching Intent, with an optional
 * title bar, a share button and full-screen video playback. Callers go through start(), which
 * packs the options into extras that initView() reads back before initWebView() configures the
 * WebView, installs its clients and loads the page. The fields customView, fullScreenContainer and
 * customViewCallback are shared by showCustomView(), hideCustomView() and both back-key paths, and
 * customView being non-null marks that a video is shown full screen. The page can close the screen
 * through a JavaScript bridge, and lifecycle callbacks pause, resume, reload and finally destroy
 * the WebView.
 */
package com.client.ytkorean.module_experience.ui.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.umeng.analytics.MobclickAgent;
import com.ytejapanese.client.module_experience.R;
import com.ytejapanese.client.module_experience.R2;

import unnamed.BasePresenter;
import unnamed.MvpWebViewContract;
import unnamed.MvpWebViewPresenter;
import unnamed.ShareHelper;

public class MvpWebViewActivity extends BaseActivity implements MvpWebViewContract.View {

    @BindView(R2.id.iv_left)
    ImageView ivLeft;
    @BindView(R2.id.tv_headback)
    TextView tvHeadback;
    @BindView(R2.id.tv_title)
    TextView tvTitle;

    @BindView(R2.id.iv_right)
    ImageView ivRight;
    @BindView(R2.id.head_all)
    LinearLayout headAll;
    @BindView(R2.id.progress_Bar)
    ProgressBar progressBar;
    @BindView(R2.id.wv_m)
    WebView wvM;
    @BindView(R2.id.iv_left2)
    ImageView ivLeft2;


    private String webUrl;
    private String webTitle;
    private String shareTitle;
    private View customView;
    /**
     * Shared by every instance; the same match-parent params size both the video view inside its
     * container and the container inside the decor view.
     */
    protected static final FrameLayout.LayoutParams fullScreenParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private FrameLayout fullScreenContainer;
    /**
     * Kept from onShowCustomView so hideCustomView() can tell the WebView its custom view is gone.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * @param webUrl        链接地址
     * @param webTitle      连接标题
     * @param showTitle     是否显示标题
     * @param showShareBtn  是否显示分享按钮
     * @param shareTitle    分享title
     * @param shareDesc     分享描述
     * @param bottomContent WebView底部的内容
     * @param wxCode        weixincode
     */
    public static void start(Context context, String webUrl, String webTitle, boolean showTitle, boolean showShareBtn,
                             String shareTitle, String shareDesc, String bottomContent, String wxCode) {
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", webUrl);
        bundle.putString("webTitle", webTitle);
        bundle.putBoolean("showTitle", showTitle);
        bundle.putBoolean("showShareBtn", showShareBtn);
        bundle.putString("shareTitle", shareTitle);
        bundle.putString("shareDesc", shareDesc);
        bundle.putString("bottomContent", bottomContent);
        bundle.putString("wxCode", wxCode);

        // The bundle keys must match the names initView() reads; a key left out makes the boolean
        // options default to true there.
        Intent intent = new Intent(context, MvpWebViewActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * @param webUrl       链接地址
     * @param webTitle     连接标题
     * @param showTitle    是否显示标题
     * @param showShareBtn 是否显示分享按钮
     * @param shareTitle   分享title
     * @param shareDesc    分享描述
     */
    public static void start(Context context, String webUrl, String webTitle, boolean showTitle, boolean showShareBtn, String shareTitle, String shareDesc) {
        // Passes empty strings for bottomContent and wxCode, so callers without them still reach
        // the full overload.
        start(context, webUrl, webTitle, showTitle, showShareBtn, shareTitle, shareDesc, "", "");
    }

    private String logTag = "MvpWebViewActivity";

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * 构建相应的Presenter
     */
    protected MvpWebViewPresenter buildPresenter() {
        // A subclass can override this to supply another presenter, since createPresenter() only
        // delegates here.
        return new MvpWebViewPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mvp_webview;
    }


    @Override
    public void initView() {
        ivLeft2.setVisibility(View.VISIBLE);
        ivLeft2.setImageResource(R.drawable.close_b191013);
        ivLeft2.setOnClickListener(this::onBackClick);

        webUrl = getIntent().getStringExtra("webUrl");
        webTitle = getIntent().getStringExtra("webTitle");
        shareTitle = getIntent().getStringExtra("shareTitle");
        String shareDesc = getIntent().getStringExtra("shareDesc");
        // Both flags default to true, so an Intent built without start() shows the title bar and
        // the share button.
        boolean showShareBtn = getIntent().getBooleanExtra("showShareBtn", true);
        boolean showTitle = getIntent().getBooleanExtra("showTitle", true);
        String bottomContent = getIntent().getStringExtra("bottomContent");
        wxCode = getIntent().getStringExtra("wxCode");
        ivLeft.setOnClickListener(this::handleBack);
        tvTitle.setText(webTitle);
        headAll.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        ivRight.setVisibility(showShareBtn ? View.VISIBLE : View.GONE);
        ivRight.setImageResource(R.drawable.share190805);
        ivRight.setColorFilter(Color.BLACK);
        ivRight.setOnClickListener(v -> share(shareDesc, v));
        // Below API 17 initWebView() is skipped, so the WebView is neither configured nor given
        // the URL.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            initWebView();
        }
        Log.i(logTag, webUrl);

    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Unwinds in order: leave full-screen video first, then go back in the page history, and only
     * finish the activity when neither applies.
     */
    private void handleBack(View view) {
        if (customView != null) {
            hideCustomView();
        } else if (wvM.canGoBack()) {
            wvM.goBack();
        } else {
            finish();
        }
    }

    /**
     * Picks a title and description by fallback, using the page's current URL as the link. With
     * shareTitle empty, webTitle and the URL are sent; with shareTitle "A" and shareDesc empty,
     * "A" and the URL are sent; with both set, both are sent.
     */
    private void share(String shareDesc, View v) {
        MobclickAgent.onEvent(this, "home_clockin_wx_share");
        if (TextUtils.isEmpty(shareTitle)) {
            ShareHelper.share(MvpWebViewActivity.this, wvM.getUrl(), webTitle, wvM.getUrl(),
                    R.mipmap.ic_launcher_share);
        } else if (TextUtils.isEmpty(shareDesc)) {
            ShareHelper.share(MvpWebViewActivity.this, wvM.getUrl(), shareTitle, wvM.getUrl(),
                    R.mipmap.ic_launcher_share);
        } else {
            ShareHelper.share(MvpWebViewActivity.this, wvM.getUrl(), shareTitle, shareDesc,
                    R.mipmap.ic_launcher_share);
        }
    }

    /**
     * Registered under the name "Android", so page script calls Android.webfinish() to close this
     * activity.
     */
    class JsBridge {
        Activity activity;

        private JsBridge(Activity context) {
            activity = context;
        }

        @JavascriptInterface
        public void webfinish() {
            finish();
        }
    }

    public void initWebView() {

        WebSettings webSettings = wvM.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        // The suffix is appended with no separator, so pages see it as a substring at the end of
        // the default user agent.
        webSettings.setUserAgentString(webSettings.getUserAgentString()
                + "alpacakorean");
        webSettings.setDomStorageEnabled(true);
        // Together with the script injected in onPageFinished, this lets audio start without a
        // tap.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);

        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The bridge is added before any URL is loaded, so the first page can already call it.
        wvM.addJavascriptInterface(new JsBridge(this), "Android");

        final WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Web links load in this same WebView; any other scheme is handed to the system,
                // and the activity finishes only when an app accepts it. If no app handles it, the
                // exception is caught and the current page stays.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    wvM.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Returning true on every path means the WebView never loads the URL by itself;
                // the loadUrl call above does that instead.
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Every path below ends with handler.cancel(), so the page with the certificate
                // error does not load. A logged-in user is first shown the failure dialog, and a
                // user who is not logged in is not shown it.
                if (BaseApplication.isLogin()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MvpWebViewActivity.this);
                    // 设置对话框内容
                    builder.setMessage("ssl证书验证失败");
                    // 继续按钮监听
                    builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();
                        }
                    });
                    // 取消按钮监听
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();
                        }
                    });
                    // 监听返回事件，相当于取消
                    builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // Acts only on the key-up of back, so one press cancels and dismisses
                            // once rather than twice.
                            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                                handler.cancel();
                                dialog.dismiss();
                                return true;
                            }
                            return false;
                        }
                    });
                    AlertDialog dialog = builder.create();
                    // activity 正在 finish 时不弹框
                    if (!isFinishing()) {
                        dialog.show();
                    } else {
                        handler.cancel();
                    }
                } else {
                    handler.cancel();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after each page load and calls play() on every audio element of the
                // document.
                view.loadUrl("javascript:(function() { var videos = document.getElementsByTagName('audio'); for(var i=0;i<videos.length;i++){videos[i].play();}})()");
            }

        };
        wvM.setWebViewClient(webViewClient);
        wvM.setWebChromeClient(new WebChromeClient() {

            @Override
            public Bitmap getDefaultVideoPoster() {
                try {
                    return BitmapFactory.decodeResource(MvpWebViewActivity.this
                            .getApplicationContext().getResources(), R.mipmap.ic_launcher_share);
                } catch (Exception e) {

                    // If decoding the launcher image throws, the WebView's own default poster is
                    // used.
                    return super.getDefaultVideoPoster();

                }
            }

            @Override
            public View getVideoLoadingProgressView() {
                // An empty full-size frame replaces the default loading indicator while a video
                // buffers.
                FrameLayout frameLayout = new FrameLayout(MvpWebViewActivity.this);
                frameLayout.setLayoutParams(
                        new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title replaces shareTitle only when the caller passed the app name as
                // the title.
                if (webTitle != null && !TextUtils.isEmpty(webTitle)
                        && webTitle.equals(getResources().getString(R.string.app_name))) {
                    shareTitle = title;
                }
                if ((TextUtils.isEmpty(webTitle) || webTitle.equals(getResources().getString(R.string.app_name)))
                        && !view.getUrl().contains(title)) {
                    tvTitle.setText(title);
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // At 100 the bar is hidden; any lower value shows it with that progress.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
                // Video is forced to landscape on entering full screen, and onHideCustomView
                // restores portrait.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
        if (webUrl.startsWith("http://") || webUrl.startsWith("https://")) {
            wvM.loadUrl(webUrl);
        } else {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // If a custom view is already showing, the new one is declined at once through its
        // callback, so only one exists at a time.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        getWindow().getDecorView();
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        // The container goes on the decor view, so it covers the title bar and the WebView.
        fullScreenContainer = new VideoContainer(this);
        fullScreenContainer.addView(view, fullScreenParams);
        decor.addView(fullScreenContainer, fullScreenParams);
        customView = view;
        // Passing false sets FLAG_FULLSCREEN, because setFullScreen uses 0 for true and the flag
        // for false.
        setFullScreen(false);
        customViewCallback = callback;
    }
    private void hideCustomView() {
        if (customView == null) {
            return;
        }

        // Passing true clears FLAG_FULLSCREEN and brings the status bar back.
        setFullScreen(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullScreenContainer);
        fullScreenContainer = null;
        customView = null;
        // The WebView is notified only after the container is removed and the fields are cleared,
        // so a re-entrant show starts from a clean state.
        customViewCallback.onCustomViewHidden();
        wvM.setVisibility(View.VISIBLE);
    }
    private void setFullScreen(boolean enabled) {
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        int bits = enabled ? 0 : flag;
        // The mask limits setFlags to FLAG_FULLSCREEN and leaves the other window flags untouched.
        getWindow().setFlags(bits, flag);
    }
    @Override
    public void onStop() {
        super.onStop();
        // The page is reloaded each time the activity stops, so returning to it shows a freshly
        // loaded page.
        wvM.reload();
    }

    @Override
    public void onResume() {
        super.onResume();
        wvM.onResume();
        // resumeTimers and pauseTimers act on every WebView in the process, not only this one.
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
        // Mirrors handleBack; back is always consumed here, so the framework default never runs
        // for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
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
    public void onDestroy() {
        // Loading stops and both clients are detached before destroy(), so no callback reaches
        // this activity afterwards. wvM is null from here on.
        wvM.stopLoading();
        wvM.setWebChromeClient(null);
        wvM.setWebViewClient(null);
        wvM.destroy();
        wvM = null;
        super.onDestroy();
    }

    @Override
    public void initData() {

    }


    private String wxCode;

    /**
     * Black backdrop for full-screen video, so areas the video leaves uncovered show black.
     */
    static class VideoContainer extends FrameLayout {
        public VideoContainer(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Consumes every touch the video view leaves unhandled, so it never reaches the views
            // under the container.
            return true;
        }
    }
}
