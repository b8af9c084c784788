package com.client.ytkorean.module_experience.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.VideoManager;

/**
 * The pages' video player. The video renderer (GSYVideoPlayer, which no registry serves) is not
 * rebuilt: this plain stand-in keeps what the pages hand it (the video address, its cover, the
 * title / ad / buy lines it shows over the video) and its play state, so the pages' code runs.
 */
public class NormalGSYVideoPlayer extends FrameLayout {
    private final FrameLayout thumbContainer;
    private final TextView titleView;
    private String url;
    private boolean playing;
    private String adPicture;
    private String adDescription;
    private String buyUrl;
    private String link;

    public NormalGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public NormalGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /** Sets the video to play; cacheWithPlay keeps it after playing; title is shown over it. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.playing = false;
        if (title != null && !title.isEmpty()) {
            titleView.setText(title);
        }
        return true;
    }

    public void setThumbImageView(View thumb) {
        thumbContainer.removeAllViews();
        thumbContainer.addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void startPlayLogic() {
        if (url != null) {
            playing = true;
            VideoManager.setCurrent(this);
        }
    }

    /** The ad shown when the video ends: picture, description and the page it opens. */
    public void setAdInfo(String adPicture, String adDescription, String buyUrl) {
        this.adPicture = adPicture;
        this.adDescription = adDescription;
        this.buyUrl = buyUrl;
    }

    /** The title line over the video, its length, and the page a tap on it opens. */
    public void setTitleInfo(String title, String duration, String link) {
        titleView.setText(duration == null || duration.isEmpty() ? title : title + "  " + duration);
        this.link = link;
    }

    /** The course's title and subtitle over the video, and its buy page. */
    public void setBuyInfo(String title, String subtitle, String buyUrl) {
        titleView.setText(subtitle == null || subtitle.isEmpty() ? title : title + "  " + subtitle);
        this.buyUrl = buyUrl;
    }

    public String getUrl() {
        return url;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void onVideoPause() {
        playing = false;
    }

    public void onVideoResume() {
        if (url != null) {
            playing = true;
        }
    }

    public void release() {
        playing = false;
    }
}
