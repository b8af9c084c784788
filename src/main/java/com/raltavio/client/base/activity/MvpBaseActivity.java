package com.raltavio.client.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;

import butterknife.ButterKnife;

import com.client.ytkorean.library_base.module.lexicon.LexiconInfoBean;

import unnamed.ActivityUtils;
import unnamed.AppDataHolder;
import unnamed.AppManager;
import unnamed.BasePresenter2;
import unnamed.MvpView;
import unnamed.PermissionUtils;

/**
 * Base of the app's screens: sets the layout, creates the presenter once, then runs the
 * initView / initListener / initData hooks after the subclass's onCreate has bound its views.
 */
public abstract class MvpBaseActivity<P extends BasePresenter2> extends AppCompatActivity implements MvpView {

    /** Typed by screens declared as BaseActivity<XPresenter>; plain BasePresenter2 for the others. */
    protected P presenter;
    /** Messages sent to this handler reach {@link #handleMessage(Message)}. */
    public Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        handleMessage(msg);
        return true;
    });
    /** The same handler under the name the radio screen uses. */
    public Handler mHandler = handler;

    /** Log tag: the screen's class name. */
    protected final String TAG = getClass().getSimpleName();
    protected final String tag = TAG;
    /** The presenter under the name some screens use (the same object as presenter). */
    protected P mPresenter;

    public abstract int getLayoutId();

    /** Called once in onCreate; the result is kept in {@link #presenter}. */
    public BasePresenter2 getPresenter() {
        return getBasePresenter();
    }

    /** The presenter hook under the launcher's name; getPresenter() returns it. */
    public BasePresenter2 getBasePresenter() {
        return createPresenter();
    }

    /** The presenter hook under the name most screens override; getPresenter() returns it. */
    protected P createPresenter() {
        return null;
    }

    public void initView() {
    }

    /** Sets up the shared head bar: its back arrow (iv_left), when the layout has one, closes the screen. */
    public void initBaseViews() {
        android.view.View back = findViewById(com.raltavio.client.R.id.iv_left);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }

    public void initListener() {
    }

    public void initData() {
    }

    /** Receives the messages sent to {@link #handler}, on the main thread. */
    public void handleMessage(Message msg) {
        onHandleMessage(msg);
    }

    /** The same messages, for screens written with this name. */
    public void onHandleMessage(Message msg) {
    }

    /** Called from onDestroy, before the presenter is detached: drop views and lists held. */
    public void releaseResources() {
    }

    /** Same moment as {@link #releaseResources()}, for screens written with this name. */
    public void releaseViews() {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        presenter = (P) getPresenter();
        mPresenter = presenter;
        if (presenter != null) {
            presenter.attachView(this);
        }
        ActivityUtils.register(this);
        AppManager.getInstance().addActivity(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        ActivityUtils.unregister(this);
        AppManager.getInstance().removeActivity(this);
        handler.removeCallbacksAndMessages(null);
        releaseResources();
        releaseViews();
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void openActivityAndFinish(Class<?> cls) {
        openActivity(cls);
        finish();
    }

    /** Same as openActivity (the name some screens use). */
    public void jumpTo(Class<?> cls) {
        openActivity(cls, null);
    }

    public void jumpTo(Class<?> cls, Bundle bundle) {
        openActivity(cls, bundle);
    }

    /**
     * The signed-in user's id ("" when nobody is signed in); keys of per-user saved progress. (Not
     * named getUserId: Context has a getUserId() of its own, the system's user number.)
     */
    public String getUserKey() {
        return AppDataHolder.UserInfo.uid;
    }

    /** Reports an analytics event with its label. */
    public void reportEvent(String event, String label) {
        MobclickAgent.onEvent(this, event, label);
    }

    /** Opens the online class's live room (its page) when one is known. */
    public void openLiveRoom() {
        unnamed.OnlineInfo online = AppDataHolder.UserInfo.onlineInfo;
        if (online != null && online.getLive() != null && online.getLive().getLiveUrl() != null) {
            com.raltavio.client.ui.web.WebViewActivity.startWebView(this, online.getLive().getLiveUrl(),
                    online.getLive().getTitle(), true, false, null, null);
        }
    }

    /** The online class's state: 1 while it is live, 2 after, 0 before it or when unknown. */
    public int getOnlineStatus() {
        unnamed.OnlineInfo online = AppDataHolder.UserInfo.onlineInfo;
        return online == null || online.getState() == null ? 0 : online.getState().getState();
    }

    /** The id of the study lexicon, 0 while none is chosen. */
    public int getLexiconId() {
        return AppDataHolder.UserInfo.lexicon == null ? 0 : AppDataHolder.UserInfo.lexicon.getId();
    }

    /** The user's counts in the study lexicon, or null. */
    public LexiconInfoBean.DataBean.LexiconListBean.UserLexiconInfoBean getUserLexiconInfo() {
        return AppDataHolder.UserInfo.lexicon == null ? null : AppDataHolder.UserInfo.lexicon.getUserLexiconInfo();
    }

    public LexiconInfoBean.DataBean.LexiconListBean.UserLexiconInfoBean getUserLexicon() {
        return getUserLexiconInfo();
    }

    /**
     * How the study lexicon is laid out: its number of units. Above 1 the words are studied and
     * practised unit by unit and group by group (PracticeWordUnitActivity, progress kept per group).
     */
    public int getGroupType() {
        return AppDataHolder.UserInfo.lexicon == null ? 0 : AppDataHolder.UserInfo.lexicon.getUnitNum();
    }

    public int getStudyType() {
        return getGroupType();
    }

    /** The same layout number under the name the review screens use (above 1: units first). */
    public int getGroupMode() {
        return getGroupType();
    }

    /** The user's counts in the study lexicon (the error and review screens' name), or null. */
    public LexiconInfoBean.DataBean.LexiconListBean.UserLexiconInfoBean getUserInfo() {
        return getUserLexiconInfo();
    }

    public LexiconInfoBean.DataBean.LexiconListBean.UserLexiconInfoBean getUserData() {
        return getUserLexiconInfo();
    }

    /** The study lexicon's id (the "book"), 0 while none is chosen. */
    public int getBookId() {
        return getLexiconId();
    }

    public String getLexiconName() {
        return AppDataHolder.UserInfo.lexicon == null ? "" : AppDataHolder.UserInfo.lexicon.getName();
    }

    /** The user's counts in the study lexicon (learned, mastered, collected...), or null. */
    public LexiconInfoBean.DataBean.LexiconListBean.UserLexiconInfoBean getStudyProgress() {
        return getUserLexiconInfo();
    }

    public LexiconInfoBean.DataBean.LexiconListBean.UserLexiconInfoBean getLexiconInfo() {
        return getUserLexiconInfo();
    }

    /** The number of study lists (units) of the lexicon: above 1 the unit list opens first. */
    public int getStudyListCount() {
        return getGroupType();
    }

    /** The same layout number; above 1 progress is kept per group. */
    public int getLexiconLevel() {
        return getGroupType();
    }

    /** The signed-in user's token ("" when nobody is signed in). */
    public String getToken() {
        return com.client.ytkorean.library_base.base.BaseApplication.token;
    }

    public void showLoading(String info) {
        showLoading();
    }

    /** The parameters every word request carries: the study lexicon's id. */
    public java.util.Map<String, Object> getRequestParam() {
        java.util.Map<String, Object> params = new java.util.HashMap<>();
        params.put("lexiconId", getLexiconId());
        return params;
    }

    /** Same as openActivity (the name some screens use). */
    public void launchActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void launchActivity(Class<?> cls, Bundle bundle) {
        openActivity(cls, bundle);
    }

    public MvpBaseActivity getActivity() {
        return this;
    }

    public void startActivity(Class<?> cls) {
        openActivity(cls);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        openActivity(cls, bundle);
    }

    /** Sends the app to the back without closing the screen (e.g. so the radio plays on). */
    public void moveToBack() {
        moveTaskToBack(true);
    }

    public void showTip(String msg) {
        showToast(msg);
    }

    /** This screen, typed as the base so it can be handed to helpers that take an MvpBaseActivity. */
    public MvpBaseActivity getContext() {
        return this;
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /** A short toast (the name some screens use; it does not go through showToast). */
    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /** The screen's content view (the layout's root). */
    public android.view.View getRootView() {
        android.view.ViewGroup content = findViewById(android.R.id.content);
        return content != null && content.getChildCount() > 0 ? content.getChildAt(0) : getWindow().getDecorView();
    }

    public void showMessage(String msg) {
        showToast(msg);
    }

    public void showLoading() {
    }

    public void hideLoading() {
    }
}
