package com.raltavio.client.base.activity;

import unnamed.BasePresenter2;

/**
 * The screens' base activity; everything lives in {@link MvpBaseActivity}.
 */
public abstract class BaseActivity<P extends BasePresenter2> extends MvpBaseActivity<P> {
}
