package com.raltavio.client.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * Plays one audio (a listening question's recording) at a time.
 */
public class MyMediaPlayerUtil {

    private static MyMediaPlayerUtil instance;
    private MediaPlayer mediaPlayer;
    private boolean prepared;

    private MyMediaPlayerUtil() {
    }

    public static synchronized MyMediaPlayerUtil getInstance() {
        if (instance == null) {
            instance = new MyMediaPlayerUtil();
        }
        return instance;
    }

    public MediaPlayer getMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        return mediaPlayer;
    }

    /** Plays url from its start; onCompletion when it has played to its end. */
    public void PlayAudio(String url, MediaPlayer.OnCompletionListener onCompletion) {
        PlayAudio(url, null, onCompletion);
    }

    /**
     * Plays url from its start; onStart runs once it plays, onCompletion when it has played to
     * its end.
     */
    public void PlayAudio(String url, final Runnable onStart, final MediaPlayer.OnCompletionListener onCompletion) {
        stopPlayAudio();
        MediaPlayer player = getMediaPlayer();
        try {
            player.reset();
            prepared = false;
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(url);
            player.setOnPreparedListener(mp -> {
                prepared = true;
                mp.start();
                if (onStart != null) {
                    onStart.run();
                }
            });
            player.setOnCompletionListener(onCompletion);
            player.prepareAsync();
        } catch (Exception e) {
            prepared = false;
        }
    }

    /** Whether audio is playing now. */
    public boolean getPlayStatus() {
        try {
            return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /** Pauses playing audio, or plays paused audio on. */
    public void changePlayStatus() {
        if (mediaPlayer == null || !prepared) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else {
            mediaPlayer.start();
        }
    }

    public int getDuration() {
        return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : 0;
    }

    public int getCurrentPositionWhenPlay() {
        return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public void stopPlayAudio() {
        if (mediaPlayer != null && prepared) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            } catch (IllegalStateException ignored) {
                // not playing
            }
        } else if (mediaPlayer != null) {
            // Still preparing: the reset drops the prepare, so the audio does not start later.
            mediaPlayer.reset();
        }
        prepared = false;
    }

    /** Lets the player go. */
    public void clearPlayer() {
        if (mediaPlayer != null) {
            stopPlayAudio();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
