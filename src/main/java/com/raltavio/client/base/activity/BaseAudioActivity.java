package com.raltavio.client.base.activity;

/**
 * Base of the screens that play or record audio through MediaManager and MyRecordUitl.
 */
public abstract class BaseAudioActivity extends BaseActivity {
}
