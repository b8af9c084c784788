/*
 * Singleton that owns the app's looping background music and its short sound effects. The
 * constructor prepares one MediaPlayer on bg_scene_1 at 5% volume under key 0, and loads four raw
 * sounds into a SoundPool under keys 0–3. Both enable flags start false, so no play call makes
 * sound until setOpenBgState or setOpenEffectState is called with true. Turning a flag off pauses
 * what is already playing. playSound records each stream id so later pauses can reach it, and
 * release frees both players and clears the singleton.
 */
package com.raltavio.client.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseAudioActivity;

import java.io.IOException;
import java.util.HashMap;

public class MediaManager {
    private boolean blnOpenEffectSound;
    private boolean blnOpenBgSound;
    /**
     * Holds the application context, not the activity passed to getInstance.
     */
    private Context mActivity;
    private static MediaManager mediaManager;
    private HashMap<Integer, MediaPlayer> mediaMap;
    private HashMap<Integer, Integer> soundPoolMap;
    private SoundPool soundPool;
    /**
     * Maps a sound type to the stream id of its latest play. Each play overwrites the entry, so
     * only the most recent stream of a type can be paused.
     */
    private HashMap<Integer, Integer> streamMap = new HashMap<>();

    public static final int STATIC_MEDIA_TYPE_BGSOUND = 0;
    public static final int STATIC_SOUND_TYPE_DINGDONG = 0;
    private final int maxStreams = 10;
    private final int srcQuality = 100;
    private final int soundPriority = 1;
    private final float soundSpeed = 1.0f;
    public static final int STATIC_MEDIA_TYPE_COUNT = 1;
    /**
     * The sound pool is filled from soundListID.length, which is 4, not from this count.
     */
    public static final int STATIC_SOUND_TYPE_COUNT = 1;
    private int[] mediaListID = {R.raw.bg_scene_1};
    private int[] soundListID = {R.raw.b13, R.raw.b14, R.raw.b21, R.raw.b22};

    private MediaManager(BaseAudioActivity activity) {
        this.mActivity = activity.getApplicationContext();
        initMediaPlayer();
        initSoundPool();
    }

    /**
     * Only the first call's activity is used, through its application context; later arguments
     * are ignored.
     */
    public static MediaManager getInstance(BaseAudioActivity activity) {
        if (mediaManager == null) mediaManager = new MediaManager(activity);

        return mediaManager;
    }


    /**
     * The loop looks up keys 0..size-1, which matches the contiguous keys written by
     * initMediaPlayer.
     */
    public void setOpenBgState(boolean blnOpenBgSound) {
        this.blnOpenBgSound = blnOpenBgSound;
        if (!blnOpenBgSound && mediaMap != null) {
            for (int i = 0; i < mediaMap.size(); i++) {
                mediaMap.get(i).pause();
            }
        }
    }


    public void setOpenEffectState(boolean blnOpenEffectSound) {
        this.blnOpenEffectSound = blnOpenEffectSound;
        if (!blnOpenEffectSound && soundPoolMap != null) {
            for (int i = 0; i < soundPoolMap.size(); i++) {
                // Only types that have been played at least once have a stream id to pause.
                if (streamMap.containsKey(i)) soundPool.pause(streamMap.get(i));
            }
        }
    }

    private void initMediaPlayer() {
        mediaMap = new HashMap<>();
        for (int i = 0; i < STATIC_MEDIA_TYPE_COUNT; i++) {
            MediaPlayer mediaPlayer = new MediaPlayer();
            AssetFileDescriptor fd = mActivity.getResources().openRawResourceFd(R.raw.bg_scene_1);
            try {
                // The raw resource is read from inside the APK through an offset and a length, and
                // prepare runs synchronously. If an IOException occurs, the unprepared player is
                // still stored.
                mediaPlayer.setDataSource(fd.getFileDescriptor(), fd
                        .getStartOffset(), fd.getLength());
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.prepare();
                fd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mediaPlayer.setLooping(true);
            mediaPlayer.setVolume(0.05f, 0.05f);
            mediaMap.put(i, mediaPlayer);
        }
    }


    private void initSoundPool() {
        // Allows up to 10 effects to play at once on the music stream.
        soundPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, srcQuality);
        soundPoolMap = new HashMap<>();
        for (int i = 0; i < soundListID.length; i++) {
            // The map stores ids returned by load, which playSound needs.
            soundPoolMap.put(i, soundPool.load(mActivity, soundListID[i], soundPriority));
        }

    }

    // 播放背景音乐
    public void playMedia(int type) {
        if (!blnOpenBgSound) return;
        MediaPlayer mediaPlayer = mediaMap.get(type);

        // The isPlaying check avoids calling start twice. After pauseMedia, start resumes from the
        // paused position.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }


    // 暂停背景音乐
    public void pauseMedia(int type) {
        MediaPlayer mediaPlayer = mediaMap.get(type);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }


    //播放音效，播放前把媒体音量调到最大
    public void playSound(int type, int loop) {
        if (!blnOpenEffectSound) return;
        // This raises the device's music volume to its maximum on every effect. volumnRatio then
        // normally works out to 1.0, e.g. 15/15.
        AudioManager am = (AudioManager) mActivity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        am.setStreamVolume(AudioManager.STREAM_MUSIC,
                am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), AudioManager.FLAG_PLAY_SOUND);
        float volumnCurrent = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        float volumnRatio = volumnCurrent / am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // loop follows SoundPool: 0 plays once, -1 loops forever, and n plays n+1 times.
        streamMap.put(type, soundPool.play(
                soundPoolMap.get(type),
                volumnRatio,
                volumnRatio,
                soundPriority,
                loop,
                soundSpeed
        ));
    }

    // 暂停音效
    public void pauseSound(int type) {
        // Types at or beyond the four loaded sounds are ignored.
        if (soundPoolMap.size() > type) {
            if (streamMap.containsKey(type)) soundPool.pause(streamMap.get(type));
        }
    }

    //释放音频资源
    public void release() {

        // After release, soundPool is null and the singleton is reset, so the next getInstance
        // builds a new instance.
        if (mediaManager == this) mediaManager = null;
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }

        // Players are released by contiguous key and then cleared, so a second call to release
        // finds an empty map.
        for (int i = 0; i < mediaMap.size(); i++) {
            mediaMap.get(i).release();
        }
        mediaMap.clear();
    }


}
