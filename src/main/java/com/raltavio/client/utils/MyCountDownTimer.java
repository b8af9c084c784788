/*
 * Runs a countdown on a Handler. start records an absolute end time from elapsedRealtime and posts
 * the first message. Each handled message computes the time left, calls onTick and reposts itself
 * until that end time passes, when onFinish runs. cancel and the handler share the mCancelled flag
 * and the timer's monitor, so a message already queued before cancel is dropped. The no-argument
 * Handler runs these callbacks on the Looper of the thread that constructed the timer.
 */
package com.raltavio.client.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class MyCountDownTimer {

    /** 取消了计时器,即便我们已经发送消息的 */
    private boolean mCancelled = false;
    //设置TAG
    private String TAG = "MyCountDownTimer";
    /** 将未来的毫秒必须倒计数 */
    private final long mMillisInFuture;

    /** 停止时计数 */
    private long mStopTimeInFuture;

    /** 计数间隔 */
    private final long mCountdownInterval;

    private static final int MSG = 1;

    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public final synchronized void cancel() {
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }

    /**
     * 开始定时器
     */
    public final synchronized MyCountDownTimer start() {
        mCancelled = false;
        // A zero or negative duration calls onFinish at once, without posting any message.
        if (mMillisInFuture <= 0) {
            onFinish();
            return this;
        }
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so the
        // end time stays fixed.
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        return this;
    }

    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            synchronized (MyCountDownTimer.this) {
                if (mCancelled) {
                    return;
                }

                final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    onFinish();
                } else if (millisLeft < mCountdownInterval) {
                    // remaining time is shorter than one interval: tick, then delay until done
                    onTick(millisLeft);
                    sendMessageDelayed(obtainMessage(MSG), millisLeft);
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();

                    // special case: user's onTick took more than interval to
                    // complete, skip to the next interval
                    while (delay < 0) {
                        // Worked example: with a 1000 ms interval, an onTick that takes 2300 ms
                        // gives a delay of -1300. The loop raises it to -300 and then to 700, so
                        // the next tick lands on the next interval boundary.
                        delay += mCountdownInterval;
                    }
                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };
}
