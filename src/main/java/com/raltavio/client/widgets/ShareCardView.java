/*
 * Inflates the card layout into itself, and setInfo fills its text fields from a
 * ClockData.DataBean. setInfo then renders the view into a bitmap on the main thread by measuring
 * and laying it out at the screen width of mActivity and drawing it onto a white canvas. The
 * bitmap therefore does not depend on where, or whether, the view is shown on screen.
 */
package com.raltavio.client.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.raltavio.client.R;
import com.raltavio.client.module.clock.ClockData;

/**
 * The clock-in share card: the user, the clock-in days and what was studied. Once its info is
 * set it is drawn off screen into a bitmap, which goes to the OnBitmapDoneListener.
 */
public class ShareCardView extends FrameLayout {

    public interface OnBitmapDoneListener {
        void onBitmapDone(Bitmap bitmap);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Used only for the display width in drawCard; it defaults to the constructing context.
     */
    private Context mActivity;
    private OnBitmapDoneListener mBitmapDoneListener;
    private final View progress;

    public ShareCardView(Context context) {
        this(context, null);
    }

    public ShareCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mActivity = context;
        LayoutInflater.from(context).inflate(R.layout.view_share_card, this, true);
        progress = findViewById(R.id.pb_share_card);
    }

    public void setmActivity(Context activity) {
        this.mActivity = activity;
    }

    public void setmBitmapDoneListener(OnBitmapDoneListener listener) {
        this.mBitmapDoneListener = listener;
    }

    public void setProgressVisible(boolean visible) {
        progress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Fills the card and draws it once the screen has set its listener. */
    public void setInfo(ClockData.DataBean info) {
        // With null info the fields keep their current text, and the card is still drawn and
        // delivered.
        if (info != null) {
            ((TextView) findViewById(R.id.tv_card_name)).setText(info.getNickName());
            ((TextView) findViewById(R.id.tv_card_date)).setText(info.getDate());
            ((TextView) findViewById(R.id.tv_card_days)).setText("已打卡" + info.getClockDays() + "天");
            ((TextView) findViewById(R.id.tv_card_today)).setText("今日学习" + info.getTodayCount() + "词");
            ((TextView) findViewById(R.id.tv_card_lexicon)).setText(info.getLexiconName() + "  已学" + info.getLearningCount()
                    + "词  已掌握" + info.getMasterCount() + "词");
            ((TextView) findViewById(R.id.tv_card_sentence)).setText(info.getSentence());
        }
        setProgressVisible(true);
        // Posting to the main looper runs the drawing on a later turn, so a listener set right
        // after setInfo on the main thread is still called; if it is still null then, the bitmap
        // goes nowhere.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Hidden before drawing so the progress view does not show up in the bitmap.
                setProgressVisible(false);
                Bitmap bitmap = drawCard();
                if (mBitmapDoneListener != null) {
                    mBitmapDoneListener.onBitmapDone(bitmap);
                }
            }
        });
    }

    private Bitmap drawCard() {
        int width = mActivity.getResources().getDisplayMetrics().widthPixels;
        // Exact screen width and unbounded height let the card take its full natural height.
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        // Each side is at least 1 px because Bitmap.createBitmap rejects a zero size, which an
        // empty card would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getMeasuredWidth()), Math.max(1, getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Transparent parts of the layout come out white rather than clear.
        canvas.drawColor(Color.WHITE);
        super.draw(canvas);
        return bitmap;
    }
}
