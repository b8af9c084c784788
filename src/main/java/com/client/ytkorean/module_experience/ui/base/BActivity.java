/*
 * Minimal activity that inflates the library layout and uses an ActivityPresenter with itself as
 * the view, with no view or data setup of its own.
 */
package com.client.ytkorean.module_experience.ui.base;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.ytejapanese.client.module_experience.R;

import unnamed.BasePresenter;
import unnamed.ActivityContract;
import unnamed.ActivityPresenter;

public class BActivity extends BaseActivity implements ActivityContract.View {

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * createPresenter delegates here, so a subclass can supply a different ActivityPresenter by
     * overriding only this method.
     */
    protected ActivityPresenter newPresenter() {
        return new ActivityPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lib;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

}
