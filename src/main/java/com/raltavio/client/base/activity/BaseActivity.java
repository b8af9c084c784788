package com.raltavio.client.base.activity;

/**
 * The screens' base activity; everything lives in {@link MvpBaseActivity}.
 */
public abstract class BaseActivity extends MvpBaseActivity {
}
