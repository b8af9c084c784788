/*
 * Minimal screen built on BaseActivity: it shows layout activity_lib, leaves the init hooks empty,
 * and routes createPresenter through newPresenter.
 */
package com.client.ytkorean.user_welfare.ui.base;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.user_welfare.R;

import unnamed.BPresenter;
import unnamed.BaseContract;
import unnamed.BasePresenter;

public class BActivity extends BaseActivity
implements BaseContract.View{
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Override point, so a subclass can supply a different BPresenter without changing
     * createPresenter.
     */
    protected BPresenter newPresenter(){
        return new BPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lib;
    }

    @Override
    public void initView() {}

    @Override
    public void initData() {}
}
