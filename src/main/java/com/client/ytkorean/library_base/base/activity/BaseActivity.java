package com.client.ytkorean.library_base.base.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.client.ytkorean.user_welfare.base.activity.MvpBaseActivity;

import unnamed.BasePresenter;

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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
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
}
