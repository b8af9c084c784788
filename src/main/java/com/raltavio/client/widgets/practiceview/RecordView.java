/*
 * Compound view for practising a word's pronunciation. A button toggles microphone recording to an
 * AAC file, a wave line shows live loudness, and two buttons play the recording and the word's own
 * audio. startRecording sets the flag and switches the UI, then beginRecording builds and starts
 * the MediaRecorder and a 100 ms volume timer. stopRecording and release tear both down. The
 * recording flag, mediaRecorder, volumeTimer and outputPath are shared by these methods and the
 * click handlers. setCallback is expected before recording, since beginRecording and stopRecording
 * call the callback directly.
 */
package com.raltavio.client.widgets.practiceview;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltavio.client.R;
import com.raltavio.client.module.word.DetailWordBean;
import com.raltavio.client.utils.AnimUtils;
import com.raltavio.client.utils.FileUtils;
import com.raltavio.client.widgets.WaveLineView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class RecordView extends FrameLayout {
    private String tag = RecordView.class.getSimpleName();
    private ImageView recordButton;
    private ImageView wordSoundButton;
    private TextView recordStatusText;
    private TextView wordStatusText;
    private ImageView myVoiceButton;
    private TextView myVoiceText;
    private RelativeLayout recordLayout;
    private RelativeLayout voiceLineLayout;
    private WaveLineView voiceLineView;
    private TextView finishText;

    /**
     * True from startRecording until stopRecording or a failed start; the record button reads it
     * to choose start or stop.
     */
    private boolean recording;
    /**
     * Built in beginRecording, then released and nulled on stop, on a failed start or in release,
     * so each recording gets a new one.
     */
    private MediaRecorder mediaRecorder;
    private Timer volumeTimer;
    /**
     * Path of the latest recording. It stays set after stopping so the my-voice button can replay
     * it. A non-null value is what lets updateRecordState show the playback controls.
     */
    private String outputPath;
    private DetailWordBean.DataBean wordData;

    private RelativeLayout rootLayout;

    private RecordCallback callback;

    public RecordView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public RecordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public void setWordData(DetailWordBean.DataBean wordData) {
        this.wordData = wordData;
    }

    private void initViews() {
        View layout = View.inflate(getContext(), R.layout.record_view, this);
        recordButton = layout.findViewById(R.id.iv_record);
        rootLayout = layout.findViewById(R.id.rl_all);
        recordStatusText = layout.findViewById(R.id.tv_record_status);
        wordSoundButton = layout.findViewById(R.id.iv_word_sound);
        myVoiceButton = layout.findViewById(R.id.iv_my_voice);
        wordStatusText = layout.findViewById(R.id.tv_word_status);
        myVoiceText = layout.findViewById(R.id.tv_my_voice);
        recordLayout = layout.findViewById(R.id.rl_record);
        voiceLineView = layout.findViewById(R.id.vl_record);
        finishText = layout.findViewById(R.id.tv_finish);
        voiceLineLayout = layout.findViewById(R.id.rl_voice_line);

        recordButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!recording) {
                    startRecording();
                } else {
                    stopRecording();
                }
            }
        });

        myVoiceButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays outputPath, which is null until a recording has been started.
                AnimUtils.getInstance().startPlayAnim(myVoiceButton, R.drawable.anim_word_play_record, outputPath, R.drawable.paly1_191126);
            }
        });

        wordSoundButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // wordData must have been set through setWordData before this button is tapped.
                AnimUtils.getInstance().startPlayAnim(wordSoundButton, R.drawable.anim_word_play_yuansheng, wordData.getAudio(), R.drawable.yuanshen1_20191202);
            }
        });

        // Tapping the wave line while recording stops the recording too.
        voiceLineView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                stopRecording();
            }
        });
    }

    /**
     * The flag and UI switch before the recorder starts, and switch back if starting then fails.
     */
    public void startRecording() {
        // The flag is set first so updateRecordState takes its recording branch and hides the
        // record controls.
        recording = true;
        updateRecordState();
        beginRecording();
    }


    private void beginRecording() {
        // Source, format and encoder are set only on a new recorder. MediaRecorder needs them in
        // this order, before setOutputFile and prepare.
        if (mediaRecorder == null) {
            mediaRecorder = new MediaRecorder();
            try {
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC); // 麦克
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        try {
            // Any exception from here on, including one thrown by the callback, reaches the catch
            // that releases the recorder and restores the idle UI.
            callback.startRecord();
            outputPath = createOutputPath(); // 获取输出文件路径
            mediaRecorder.setOutputFile(outputPath);
            mediaRecorder.prepare();
            mediaRecorder.start();
            voiceLineView.startAnim();
            // A timer kept from an earlier run is reused. stopRecording and release cancel it and
            // null it.
            if (volumeTimer == null) {
                volumeTimer = new Timer();
            }
            // Every 100 ms, starting at once, this reads the peak amplitude since the last read
            // and turns it into a level. For example, amplitude 10000 gives ratio 100, and 20 ×
            // log10(100) = 40 dB; a ratio of 1 or less gives 0.
            volumeTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // Stop or release can null the recorder while this timer thread runs, so each
                    // tick checks it first.
                    if (mediaRecorder == null) return;
                    double ratio = 0;
                    try {
                        if (mediaRecorder != null)
                            ratio = (double) mediaRecorder.getMaxAmplitude() / 100.00;
                    } catch (Exception e) {
                    }
                    double db = 0;// 分贝
                    if (ratio > 1) {
                        db = 20 * Math.log10(ratio);
                    }
                    voiceLineView.setVolume((int) db);
                }
            }, 0, 100);
        } catch (Exception exception) {
            exception.printStackTrace();
            // The recorder was created above, so it is not null here. Releasing and nulling it
            // makes the next attempt build a new one.
            mediaRecorder.release();
            mediaRecorder = null;
            recording = false;
            updateRecordState();
            // Set here because updateRecordState only restores recordLayout once outputPath is
            // set, and a failure can come before the path is assigned.
            recordLayout.setVisibility(VISIBLE);
            if (callback != null) callback.stopRecord();
        }
    }

    public void setVoiceLineVolume(int value) {
        voiceLineView.setVolume(value);
    }

    private void stopRecording() {
        // With no recorder there is nothing to stop, and the record layout is left as it is.
        if (mediaRecorder == null) return;
        if (recording) {
            callback.stopRecord();
            recordStatusText.setText("再次录音");
            recording = false;
            voiceLineView.stopAnim();
            updateRecordState();
            // stop throws when no audio was captured, for example on a very quick tap. The failed
            // recorder is then swapped for a new one, so the release below acts on a valid object.
            try {
                mediaRecorder.stop();
            } catch (Exception e) {
                mediaRecorder.release();
                mediaRecorder = new MediaRecorder();
            }
            mediaRecorder.release();
            mediaRecorder = null;
            if (volumeTimer != null) {
                volumeTimer.cancel();
                volumeTimer = null;
            }
        }

        // Runs even when recording was already false, so the record controls are shown again.
        recordLayout.setVisibility(VISIBLE);
    }

    public String createOutputPath() {
        // HH is a 24-hour field, so 13:05:09 becomes _130509.
        String currentTime = "rcd_" + new SimpleDateFormat("yyyy-MM-dd_HHmmss").format(new Date()) + ".aac";
        String outPath = FileUtils.customLocalStoragePath("record") + currentTime;
        return outPath;
    }

    private void updateRecordState() {

        if (recording) {
            recordLayout.setVisibility(View.INVISIBLE);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!recording) return;
                    voiceLineLayout.setVisibility(VISIBLE);
                    voiceLineView.setVisibility(VISIBLE);
                }
            }, 150);
        } else {
            // With no output path yet, the idle branch changes nothing, so callers that need
            // recordLayout visible set it themselves.
            if (outputPath != null) {
                recordLayout.setVisibility(VISIBLE);
                voiceLineLayout.setVisibility(View.INVISIBLE);
                voiceLineView.setVisibility(View.GONE);
                myVoiceButton.setVisibility(VISIBLE);
                wordSoundButton.setVisibility(VISIBLE);
                myVoiceText.setVisibility(VISIBLE);
                wordStatusText.setVisibility(VISIBLE);
            }
        }
    }

    public void setCallback(RecordCallback callback) {
        this.callback = callback;
    }

    /**
     * Told when recording begins and ends, including when a start fails.
     */
    public interface RecordCallback {

        void stopRecord();

        void startRecord();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Final teardown: the view fields are nulled, so the view is not meant to record or update its
     * UI after this.
     */
    public void release() {
        recordButton = null;
        recordStatusText = null;
        wordSoundButton = null;
        myVoiceButton = null;
        wordStatusText = null;
        myVoiceText = null;
        recordLayout = null;
        voiceLineView = null;
        finishText = null;
        voiceLineLayout = null;
        if (rootLayout != null && rootLayout.getChildCount() > 0) {
            // Removes the children without requesting a new layout pass.
            rootLayout.removeAllViewsInLayout();
        }
        rootLayout = null;
        if (volumeTimer != null) {
            try {
                volumeTimer.cancel();
                volumeTimer = null;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        if (mediaRecorder != null) {
            try {
                // If stop throws, the error is only logged and the reset and release still follow.
                try {
                    mediaRecorder.stop();
                } catch (Exception stopException) {
                    stopException.printStackTrace();
                }
                mediaRecorder.reset();
                mediaRecorder.release();
                mediaRecorder = null;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        if (callback != null) {
            callback = null;
        }
        wordData = null;
        // Clears the state held by the AnimUtils singleton that both playback buttons use.
        AnimUtils.getInstance().clear();
    }
}
