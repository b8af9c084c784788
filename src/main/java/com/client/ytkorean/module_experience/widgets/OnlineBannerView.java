/*
 * Shows a live-class banner inside this frame, picking one of three layouts by a status code and
 * filling it from the shared AppDataHolder.UserInfo.onlineInfo live data. The banner has no
 * content until showBanner is called, and each call clears the previous layout and looks up its
 * text views again. Taps on the start area or the order button go through private handlers to the
 * caller's OnlineBannerListener. The order handler uses the order label's own text as its booked
 * state.
 */
package com.client.ytkorean.module_experience.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.ytejapanese.client.module_experience.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AppDataHolder;
import unnamed.ImageLoader;

public class OnlineBannerView extends FrameLayout {
    private TextView orderText, timeText, titleText, peopleText;
    private LinearLayout orderLayout;
    private View rootView;
    private TextView startTimeText;

    public OnlineBannerView(Context context) {
        super(context);
    }

    public OnlineBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnlineBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Status 0 inflates the plain layout and binds nothing. Status 2 inflates the started layout
     * with the animated image. Any other value, such as 1, inflates the closed layout with the
     * order button.
     */
    public void showBanner(int status, final OnlineBannerListener listener) {
        // Inflating with this view as root attaches the new layout as a child, so the old children
        // are removed first to keep layouts from stacking.
        if (rootView != null) {
            removeAllViewsInLayout();
        }
        if (status == 0) {
            rootView = View.inflate(getContext(), R.layout.view_online_banner, this);
        } else {
            if (status == 2) {
                rootView = View.inflate(getContext(), R.layout.view_online_banner_start, this);
                ImageLoader.with(getContext()).load((ImageView) rootView.findViewById(R.id.gif_play), "http://cdn.example/image/activity/20200518/4ba2c165ec03487999f70e4c4d61d092.gif");
                rootView.findViewById(R.id.rl_all).setOnClickListener(view -> onStartClicked(listener,view));
            } else {
                rootView = View.inflate(getContext(), R.layout.view_online_banner_close, this);
                orderLayout = rootView.findViewById(R.id.rl_order);
                orderText = rootView.findViewById(R.id.tv_orader);
                startTimeText = rootView.findViewById(R.id.tv_online_start_time);

                if (AppDataHolder.UserInfo.onlineInfo != null &&
                        AppDataHolder.UserInfo.onlineInfo.getLive() != null) {
                    if (AppDataHolder.UserInfo.onlineInfo.getLive().isOrdered()) {
                        orderText.setText("已预约");
                    } else {
                        orderText.setText("预约");
                    }
                    // getStartTime is used as epoch milliseconds and shown here as hour:minute
                    // only.
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    startTimeText.setText(format.format(new Date(AppDataHolder.UserInfo.onlineInfo.getLive().getStartTime())));
                } else {
                    orderText.setText("预约");
                }
                orderLayout.setOnClickListener(view -> onOrderClicked(listener,view));
            }

            // Both the started and closed layouts must contain these ids. The fields are looked up
            // again after each inflate because they still point into the previous layout.
            titleText = rootView.findViewById(R.id.tv_online_title);
            timeText = rootView.findViewById(R.id.tv_online_time);
            peopleText = rootView.findViewById(R.id.tv_people);

            if (AppDataHolder.UserInfo.onlineInfo != null &&
                    AppDataHolder.UserInfo.onlineInfo.getLive() != null) {
                titleText.setText(AppDataHolder.UserInfo.onlineInfo.getLive().getTitle());
                peopleText.setText(AppDataHolder.UserInfo.onlineInfo.getLive().getPeopleCount() + "人");

                // The E pattern adds the weekday name in the default locale after the month and
                // day.
                SimpleDateFormat format = new SimpleDateFormat("MM月dd日   E");
                timeText.setText(format.format(new Date(AppDataHolder.UserInfo.onlineInfo.getLive().getStartTime())));

            } else {
                // Without live data these fields are set to empty text, replacing whatever the
                // layout declares.
                titleText.setText("");
                peopleText.setText("");
                timeText.setText("");
            }
        }
    }

    private void onStartClicked(OnlineBannerListener listener, View view) {
        if (listener != null) {
            // The listener receives the rl_all container, not the view passed into the handler.
            listener.onClick(rootView.findViewById(R.id.rl_all));
        }
    }

    private void onOrderClicked(final OnlineBannerListener listener, View view) {
        // The label text doubles as state, so once it shows the booked label, further taps do
        // nothing.
        if ("已预约".equals(orderText.getText().toString())) {
            return;
        }
        // When logged out, the listener is still told but the label stays unchanged, so the tap
        // can be repeated after logging in.
        if (!BaseApplication.isLogin()) {
            if (listener != null) {
                listener.onClick(orderLayout);
            }
            return;
        }
        if (listener != null) {
            // The label changes before the callback, so a second tap is already ignored.
            orderText.setText("已预约");
            listener.onClick(orderLayout);
        }
    }

    public interface OnlineBannerListener {
        void onClick(View view);
    }
}
