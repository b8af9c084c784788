/*
 * Supplies a default screen with the activity_main layout, a plain BasePresenter bound to itself,
 * and empty initView and initData hooks.
 */
package com.raltavio.client.ui.base;

import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;

import unnamed.BaseContract;
import unnamed.BasePresenter;
import unnamed.BasePresenter2;

public class BActivity extends BaseActivity implements BaseContract.BaseView {


    @Override
    public BasePresenter2 getPresenter() {
        return createPresenter();
    }

    /**
     * Subclasses override this to use their own presenter; getPresenter returns a new one on each
     * call.
     */
    protected BasePresenter createPresenter(){
        return new BasePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }




}
