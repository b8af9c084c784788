package com.raltavio.client.utils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.widget.ImageView;

import com.raltavio.client.R;
import com.raltavio.client.common.MyApplication;

/**
 * Plays one audio at a time with a speaker animation on its icon: startPlayAnim shows the
 * animation while the audio plays and puts the icon's still image back when it ends, fails or is
 * replaced by another play. Also plays the right/wrong answer sounds.
 */
public class AnimUtils {

    private static AnimUtils instance;

    private MediaPlayer player;
    private ImageView playingView;
    private int playingStopRes;

    private AnimUtils() {
    }

    public static synchronized AnimUtils getInstance() {
        if (instance == null) {
            instance = new AnimUtils();
        }
        return instance;
    }

    /**
     * Plays the audio at {@code url} (address or file path) with the animation {@code animRes}
     * on the icon; the icon shows {@code stopRes} afterwards. An empty address does nothing.
     */
    public void startPlayAnim(ImageView view, int animRes, String url, int stopRes) {
        if (view == null || TextUtils.isEmpty(url)) {
            return;
        }
        clear();
        playingView = view;
        playingStopRes = stopRes;
        view.setImageResource(animRes);
        Drawable drawable = view.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
        player = new MediaPlayer();
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(url);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    clear();
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    clear();
                    return true;
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            clear();
        }
    }

    /**
     * The right-answer or wrong-answer sound. A null context plays through the application.
     */
    public void playRightSound(Context context, boolean right) {
        Context appContext = context != null ? context.getApplicationContext() : MyApplication.getInstance();
        if (appContext == null) {
            return;
        }
        try {
            MediaPlayer sound = MediaPlayer.create(appContext, right ? R.raw.practice_right : R.raw.practice_wrong);
            if (sound == null) {
                return;
            }
            sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            sound.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the audio that is playing and puts its icon's still image back.
     */
    public void clear() {
        if (player != null) {
            try {
                player.stop();
            } catch (Exception ignored) {
                // not started yet
            }
            player.release();
            player = null;
        }
        if (playingView != null) {
            Drawable drawable = playingView.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).stop();
            }
            playingView.setImageResource(playingStopRes);
            playingView = null;
        }
    }
}
