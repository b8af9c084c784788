/*
 * Base activity that gives each screen a presenter, a main-thread message handler, app-wide
 * registration, permission-result forwarding and analytics page tracking. onCreate builds the
 * handler, gets the presenter from the subclass's createPresenter, attaches this view to it, and
 * registers the activity with ActivityUtils and AppManager. onDestroy undoes those steps: it
 * unregisters, detaches and drops the presenter, and clears pending handler work. Subclasses get
 * delayed or posted messages through onHandleMessage, which ActivityHandler calls only while the
 * activity is still reachable.
 */
package com.client.ytkorean.user_welfare.base.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

import unnamed.ActivityUtils;
import unnamed.AppManager;
import unnamed.MvpPresenter;
import unnamed.MvpView;
import unnamed.PermissionUtils;

/**
 * mvp activty
 */
public abstract class MvpBaseActivity<T extends MvpPresenter> extends AppCompatActivity implements MvpView {

    /**
     * May be null when createPresenter returns null, so every use here is null-checked.
     */
    protected T presenter;
    /**
     * Public so other code can post to it; it is set to null in onDestroy, so callers must not
     * keep using it after that.
     */
    public ActivityHandler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //handler 初始化
        handler = new ActivityHandler(this);
        //presenter 赋值
        presenter = createPresenter();
        // A null presenter is allowed; the screen then simply has no presenter attached.
        if (presenter != null) {
            presenter.attachView(this);
        }
        ActivityUtils.register(this);
        //初始化
        ActivityUtils.init(this);

        AppManager.getInstance().addActivity(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering comes first so the shared registries never hold a destroyed activity.
        ActivityUtils.unregister(this);
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
        // Detaching lets the presenter stop calling back into this view once it is gone.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        if (handler != null) {
            // A null token removes every pending message and callback, so no delayed message
            // reaches a destroyed activity.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so PermissionUtils can answer the request it started.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    //创建 presenter
    protected abstract T createPresenter();

    //统计分析页面start
    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause so the analytics library records how long the page was
        // visible.
        MobclickAgent.onResume(this);
    }

    //统计分析页面end
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * handler 消息处理
     */
    protected void onHandleMessage(Message msg) {

    }

    /**
     * activity Handler
     */
    public static class ActivityHandler extends Handler {
        /**
         * Weak, so queued delayed messages do not keep a finished activity in memory.
         */
        private final WeakReference<MvpBaseActivity> activityRef;

        public ActivityHandler(MvpBaseActivity activity) {
            // Bound to the main looper, so messages are always handled on the UI thread, whatever
            // thread built the handler.
            super(Looper.getMainLooper());
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Null once the activity has been collected; the message is then dropped.
            MvpBaseActivity activity = activityRef.get();
            if (activity != null) {
                activity.onHandleMessage(msg);
            }
        }
    }
}
