/*
 * Hosts a web feedback form inside a pull-to-refresh frame. initView sets up the WebView, posts
 * the user's nickname, avatar and id as a form body to one of two pages chosen by the app
 * language, and then starts an automatic refresh that onPageFinished closes. Navigation stays in
 * the WebView except for one external scheme, and back actions walk the page history before
 * closing the screen. File inputs on the page open a system picker; filePathCallback holds the
 * pending request until onActivityResult answers it under request code 100.
 */
package com.raltavio.client.ui.my.feedback;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.client.ytkorean.library_base.widgets.CustomWebView;
import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.widgets.MyCustomHeader;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.AppDataHolder;
import unnamed.FeedBackContract;
import unnamed.FeedBackPresenter;
import unnamed.LanguageUtils;
import in.srain.cube.views.ptr.PtrHandler;

public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements
        FeedBackContract.FeedBackView {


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
    @BindView(R.id.web_feedback)
    CustomWebView webFeedback;
    @BindView(R.id.ptrframe)
    PtrClassicFrameLayout ptrframe;

    /**
     * The page's pending file request, set in FileChooserClient and answered then cleared in
     * onActivityResult; at most one is held at a time.
     */
    public ValueCallback<Uri[]> filePathCallback;


    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public FeedBackPresenter createPresenter() {
        return newFeedBackPresenter();
    }

    @Override
    public void initView() {
        tvTitle.setText("意见反馈");

        // Pull resistance of 4 and a release point at 1.2 times the header height; horizontal
        // swipes are left to the content.
        ptrframe.setResistance(4f);
        ptrframe.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrframe.disableWhenHorizontalMove(true);

        // The feedback page needs JavaScript and DOM storage turned on before it loads.
        webFeedback.getSettings().setJavaScriptEnabled(true);
        webFeedback.getSettings().setDomStorageEnabled(true);

        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                super.shouldOverrideUrlLoading(view, url);
                // A null URL is left to the WebView's default handling.
                if (url == null) return false;

                try {
                    if (url.startsWith("weixin://")) { //weixin:// 开头的url交给外部应用打开
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        view.getContext().startActivity(intent);
                        return true;
                    }
                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    // Returning false hands the URL back to the WebView instead of treating it as
                    // handled.
                    return false;
                }
                // Every other URL loads in this same WebView, and returning true tells the WebView
                // the load is already dealt with.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler,
                                           SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The bound view can be cleared by unbind before a late page-finished callback, so
                // the header is closed only while the frame is still there.
                if (ptrframe != null) {
                    ptrframe.refreshComplete();
                }
            }
        };

        webFeedback.setWebViewClient(webViewClient);

        webFeedback.setWebChromeClient(new FileChooserClient());

        // Each value comes from the shared user info and is URL-encoded below, so characters such
        // as & or = in a nickname cannot split the form body.
        String openId = AppDataHolder.getInstance().getUserInfo().uid;
        String nickname = AppDataHolder.getInstance().getUserInfo().nickName;
        String avatar = AppDataHolder.getInstance().getUserInfo().icon;

        String url;

        if (LanguageUtils.isAlternate()) {
            url = "https://support.qq.com/product/YOUR_PRODUCT_ID_1";
        } else {
            url = "https://support.qq.com/product/YOUR_PRODUCT_ID_2";
        }

        // The body has the form nickname=...&avatar=...&openid=... and is sent with postUrl, so
        // the page receives the fields as a POST on its first load.
        String postData = "nickname=" + Uri.encode(nickname) + "&avatar=" + Uri.encode(avatar)
                + "&openid=" + Uri.encode(openId);
        webFeedback.postUrl(url, postData.getBytes());

        MyCustomHeader header = new MyCustomHeader(this);
        ptrframe.setHeaderView(header);
        ptrframe.addPtrUIHandler(header);
        // checkCanDoRefresh always returns false, so a pull gesture never starts a refresh;
        // refreshes begin only through autoRefresh below, and each one reloads the page.
        ptrframe.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return false;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                webFeedback.reload();
            }
        });
        ptrframe.setLastUpdateTimeRelateObject(this);
        // The frame takes 200 ms to close and the header 1000 ms, the header stays visible while a
        // refresh runs, and refresh fires on release rather than during the pull.
        ptrframe.setDurationToClose(200);
        ptrframe.setDurationToCloseHeader(1000);
        ptrframe.setPullToRefresh(false);
        ptrframe.setKeepHeaderWhenRefresh(true);
        // The 100 ms delay lets the frame lay out before autoRefresh shows the header; the null
        // check covers the frame being unbound by then.
        ptrframe.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ptrframe != null) {
                    ptrframe.autoRefresh();
                }
            }
        }, 100);


    }

    @Override
    public void initListener() {

    }

    /**
     * Protected factory behind createPresenter, so a subclass can supply its own presenter.
     */
    protected FeedBackPresenter newFeedBackPresenter() {
        return new FeedBackPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the iv_left click handler to this activity's layout.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        // The header back arrow steps back through the page history first and closes the screen
        // only when there is no history left.
        if (webFeedback.canGoBack())
            webFeedback.goBack();
        else
            finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The hardware back key gets the same treatment on its press, and that press is consumed;
        // other keys and phases go through the default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (webFeedback.canGoBack())
                webFeedback.goBack();
            else
                finish();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * H5 file Chooser
     */
    public class FileChooserClient extends WebChromeClient {


        @Override
        public boolean onShowFileChooser(
                WebView webView, ValueCallback<Uri[]> filePathCallback,
                FileChooserParams fileChooserParams) {
            // An earlier request that is still open is answered with null first, so the page is
            // not left waiting on it when the new callback replaces it.
            if (FeedBackActivity.this.filePathCallback != null) {
                FeedBackActivity.this.filePathCallback.onReceiveValue(null);
            }
            FeedBackActivity.this.filePathCallback = filePathCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Only the first accepted MIME type from the page is used; when the page gives none,
            // any type may be picked.
            if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                intent.setType(fileChooserParams.getAcceptTypes()[0]);
            } else {
                intent.setType("*/*");
            }
            // Request code 100 is the code onActivityResult checks for.
            startActivityForResult(
                    Intent.createChooser(intent, "File Chooser"),
                    100);
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseResult yields null for a cancelled pick, so the page is answered whether or not a
        // file was chosen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode != 100) {
                return;
            }
            if (null == filePathCallback) return;
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            // Cleared after use so each callback is answered only once.
            filePathCallback = null;
        }
    }
}
