package com.client.ytkorean.library_base.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.user_welfare.base.activity.MvpBaseActivity;
import com.umeng.analytics.MobclickAgent;

import butterknife.ButterKnife;

import unnamed.ApiUrls;
import unnamed.AppDataHolder;
import unnamed.BasePresenter;
import unnamed.OnlineInfo;

/**
 * Base of the experience and welfare screens. MvpBaseActivity creates the presenter once, from
 * createPresenter(), and keeps it in {@code presenter}; this class sets the layout from
 * getLayoutId() and runs initView() then initData() once the subclass's onCreate has bound its
 * views.
 */
public abstract class BaseActivity extends MvpBaseActivity<BasePresenter> {

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initData() {
    }

    /** Sets the status bar of the screen; called once its layout is set. */
    public void initStatusBar() {
    }

    /**
     * The presenter hook goes by two names in these screens: createPresenter() (MvpBaseActivity)
     * answers newPresenter(), so a screen may override either.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected BasePresenter newPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initStatusBar();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        launchActivity(cls, bundle);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initView();
        initData();
    }

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String msg) {
        showToast(msg);
    }

    public void trackEvent(String eventId) {
        MobclickAgent.onEvent(this, eventId);
    }

    public void trackEvent(String eventId, String label) {
        MobclickAgent.onEvent(this, eventId, label);
    }

    public void trackClick(String eventId) {
        MobclickAgent.onEvent(this, eventId);
    }

    public void launchActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** The live class's status (0 not started, 1 live, 2 ended), 2 when none is known. */
    public int getLiveStatus() {
        OnlineInfo info = AppDataHolder.UserInfo.onlineInfo;
        return info == null || info.getState() == null ? 2 : info.getState().getState();
    }

    public void setReserved(boolean reserved) {
        OnlineInfo info = AppDataHolder.UserInfo.onlineInfo;
        if (info != null && info.getDetail() != null) {
            info.getDetail().setReserved(reserved);
        }
    }

    public String getLiveUrl() {
        OnlineInfo info = AppDataHolder.UserInfo.onlineInfo;
        return info == null || info.getLive() == null ? null : info.getLive().getLiveUrl();
    }

    public String getLiveTitle() {
        OnlineInfo info = AppDataHolder.UserInfo.onlineInfo;
        return info == null || info.getLive() == null ? null : info.getLive().getTitle();
    }

    /** Opens the course consultation page. */
    public void openAdvisory() {
        openWeb(ApiUrls.page("consult"), "课程咨询");
    }

    public void startConsult() {
        openAdvisory();
    }

    /** Opens the membership page, after the login check. */
    public void openVip() {
        if (BaseApplication.checkLogin(this)) {
            openWeb(ApiUrls.page("vip"), "开通会员");
        }
    }

    /** The experience module's web page screen, started by name so this library does not depend on it. */
    private void openWeb(String url, String title) {
        Intent intent = new Intent();
        intent.setClassName(getPackageName(), "com.client.ytkorean.module_experience.ui.web.MvpWebViewActivity");
        intent.putExtra("webUrl", url);
        intent.putExtra("webTitle", title);
        intent.putExtra("showTitle", true);
        intent.putExtra("showShareBtn", false);
        startActivity(intent);
    }
}
