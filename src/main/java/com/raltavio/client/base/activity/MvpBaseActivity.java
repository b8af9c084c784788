package com.raltavio.client.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;

import unnamed.ActivityUtils;
import unnamed.AppManager;
import unnamed.BasePresenter2;
import unnamed.MvpView;
import unnamed.PermissionUtils;

/**
 * Base of the app's screens: sets the layout, creates the presenter once, then runs the
 * initView / initListener / initData hooks after the subclass's onCreate has bound its views.
 */
public abstract class MvpBaseActivity extends AppCompatActivity implements MvpView {

    protected BasePresenter2 presenter;
    public Handler handler = new Handler(Looper.getMainLooper());

    public abstract int getLayoutId();

    /** Called once in onCreate; the result is kept in {@link #presenter}. */
    public BasePresenter2 getPresenter() {
        return null;
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        presenter = getPresenter();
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

    public void showLoading() {
    }

    public void hideLoading() {
    }
}
