package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.raltavio.client.module.MusicInfo;
import com.raltavio.client.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The word radio's player: plays a list of words (MusicInfo) one after another on a MediaPlayer.
 * Each word is read 1 + loopTime times with intervalTime seconds between readings; then the play
 * mode decides what follows (PlayerConstants.MODE_*: on through the list, random, the same word
 * again, or stop). Every change is broadcast as PlayerConstants.ACTION_PLAY_STATE.
 */
public class RadioPlayer2 {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private MediaPlayer mediaPlayer;
    private RadioContract.Callback callback;
    private List<MusicInfo> musicList = new ArrayList<>();
    private int currentIndex;
    private int playMode = PlayerConstants.MODE_LIST_LOOP;
    private int loopTime;
    private int intervalTime;
    /** Readings of the current word done so far. */
    private int readCount;
    private boolean playing;
    private boolean released;
    private final Runnable playNextReading = this::continueAfterReading;

    public RadioPlayer2(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Makes the media player and loads the play settings; once ready the callback gets them
     * (onPlayConfigLoaded), on the main thread.
     */
    public void init() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(mp -> {
            if (released || !playing) {
                return;
            }
            mp.start();
            playing = true;
            broadcast(PlayerConstants.STATE_PLAYING);
        });
        mediaPlayer.setOnCompletionListener(mp -> onReadingDone());
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            failed();
            return true;
        });
        ApiUrls.Settings.autoPlay = (boolean) SharedPreferenceUtil.get(context, "radio_auto_play", ApiUrls.Settings.autoPlay);
        loopTime = (int) SharedPreferenceUtil.get(context, "radio_loop_time", 0);
        intervalTime = (int) SharedPreferenceUtil.get(context, "radio_interval_time", 0);
        playMode = ApiUrls.Settings.autoPlay ? PlayerConstants.MODE_LIST_LOOP : PlayerConstants.MODE_SINGLE;
        final PlayConfigEvent config = new PlayConfigEvent(ApiUrls.Settings.autoPlay, loopTime, intervalTime);
        handler.post(() -> {
            if (!released && callback != null) {
                callback.onPlayConfigLoaded(config);
            }
        });
    }

    public void setCallback(RadioContract.Callback callback) {
        this.callback = callback;
    }

    /** Replaces the list; the current word stays at its index when the new list still has it. */
    public void setMusicList(List<MusicInfo> list) {
        stopPlayback();
        musicList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        if (currentIndex >= musicList.size()) {
            currentIndex = 0;
        }
    }

    public List<MusicInfo> getMusicList() {
        return musicList;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /** The word at the current index; an empty MusicInfo when the list is empty. */
    public MusicInfo getCurrentMusic() {
        if (currentIndex >= 0 && currentIndex < musicList.size()) {
            return musicList.get(currentIndex);
        }
        return new MusicInfo();
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Plays the word at index from its first reading; an index outside the list does nothing. */
    public void play(int index) {
        if (released || mediaPlayer == null || index < 0 || index >= musicList.size()) {
            return;
        }
        handler.removeCallbacks(playNextReading);
        currentIndex = index;
        readCount = 0;
        startReading();
    }

    public void playNext() {
        if (musicList.isEmpty()) {
            return;
        }
        play(playMode == PlayerConstants.MODE_RANDOM ? random.nextInt(musicList.size()) : (currentIndex + 1) % musicList.size());
    }

    public void playPrevious() {
        if (musicList.isEmpty()) {
            return;
        }
        play((currentIndex - 1 + musicList.size()) % musicList.size());
    }

    public void pause() {
        if (released || mediaPlayer == null) {
            return;
        }
        handler.removeCallbacks(playNextReading);
        if (playing && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        playing = false;
        broadcast(PlayerConstants.STATE_PAUSE);
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    public int getPlayMode() {
        return playMode;
    }

    /** How many more times each word is read (0: once). */
    public void setLoopTime(int loopTime) {
        this.loopTime = Math.max(0, loopTime);
    }

    /** Seconds of pause between readings. */
    public void setIntervalTime(int intervalTime) {
        this.intervalTime = Math.max(0, intervalTime);
    }

    public void release() {
        released = true;
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (playing) {
            playing = false;
            broadcast(PlayerConstants.STATE_PAUSE);
        }
    }

    private void startReading() {
        MusicInfo music = musicList.get(currentIndex);
        broadcast(PlayerConstants.STATE_PREPARING);
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioUrl(music.url));
            mediaPlayer.prepareAsync();
            playing = true;
        } catch (Exception e) {
            failed();
        }
    }

    private void onReadingDone() {
        readCount++;
        handler.postDelayed(playNextReading, intervalTime * 1000L);
    }

    /** After a reading and its pause: read the word again, go on, or stop, by the play mode. */
    private void continueAfterReading() {
        if (released || musicList.isEmpty()) {
            return;
        }
        if (readCount <= loopTime || playMode == PlayerConstants.MODE_SINGLE_LOOP) {
            startReading();
        } else if (playMode == PlayerConstants.MODE_SINGLE) {
            playing = false;
            broadcast(PlayerConstants.STATE_PAUSE);
        } else {
            playNext();
        }
    }

    private void failed() {
        handler.removeCallbacks(playNextReading);
        playing = false;
        broadcast(PlayerConstants.STATE_PAUSE);
        if (callback != null) {
            callback.onToast("音频播放失败");
        }
    }

    private void stopPlayback() {
        handler.removeCallbacks(playNextReading);
        if (mediaPlayer != null && playing) {
            mediaPlayer.reset();
        }
        playing = false;
    }

    /** A relative audio path is served by the backend. */
    private static String audioUrl(String url) {
        if (url == null || url.isEmpty()) {
            return "";
        }
        return url.startsWith("http://") || url.startsWith("https://") ? url : ApiUrls.getBaseUrl() + url;
    }

    private void broadcast(int state) {
        Intent intent = new Intent(PlayerConstants.ACTION_PLAY_STATE);
        intent.setPackage(context.getPackageName());
        intent.putExtra("PLAY_STATE_NAME", state);
        intent.putExtra("PLAY_MUSIC_INDEX", currentIndex);
        Bundle bundle = new Bundle();
        bundle.putParcelable("music", getCurrentMusic());
        intent.putExtra("music", bundle);
        context.sendBroadcast(intent);
    }
}
