/*
 * Wraps a single static MediaRecorder for AAC microphone recording. startRecord and startAACRecord
 * create the recorder if it is absent, then reset and configure it, point it at an output file,
 * prepare it and start it. stopRecord and clearRecord release it and null the field, so the next
 * start builds a fresh one. The path chosen by startRecord is kept in filePath and handed back by
 * stopRecord. Because the state is static, the whole process shares one recorder.
 */
package com.raltavio.client.utils;

import android.media.MediaRecorder;

import com.raltavio.client.base.activity.BaseAudioActivity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyRecordUitl {

    private static MediaRecorder mRecorder;

    private static String filePath;

    /**
     * 获取录音对象
     */
    public static MediaRecorder getMyRecorder() {
        if (mRecorder == null) {
            mRecorder = new MediaRecorder();
        }

        return mRecorder;
    }

    /**
     * 开始录音
     */
    public static void startRecord(BaseAudioActivity context) {
        if (mRecorder == null) {
            mRecorder = new MediaRecorder();
        }
        // reset returns a reused recorder to its initial state so it can be configured again. The
        // source must be set before the output format, and the format before the encoder, file and
        // prepare.
        mRecorder.reset();// 设置录音之前的默认设置
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        //设置录音文件的输出格式
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);

        //设置录音文件的编码格式
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

        filePath = newFileName();
        mRecorder.setOutputFile(filePath);
        try {
            mRecorder.prepare();
        } catch (IOException e) {
            // If prepare fails, the message is shown through the activity and start is skipped.
            // The recorder stays allocated until stopRecord or clearRecord.
            context.showMessage(e.getMessage());
            return;
        }
        mRecorder.start();
    }

    /**
     * 开始录音
     *
     * @param filePath 输出文件地址
     */
    public static void startAACRecord(String filePath) {
        if (mRecorder == null) {
            mRecorder = new MediaRecorder();
        }
        mRecorder.reset();// 设置录音之前的默认设置
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        //设置录音文件的输出格式
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);

        //设置录音文件的编码格式
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

        mRecorder.setOutputFile(filePath);
        try {
            mRecorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        mRecorder.start();
    }

    /**
     * 生成录音文件路径
     */
    private static String newFileName() {
        String fileName = "rcd_"
            + new SimpleDateFormat("yyyy-MM-dd_HHmmss").format(new Date()) + ".aac";
        String path = FileUtils.customLocalStoragePath("record");
        return path + fileName;
    }

    /**
     * 停止录音
     */
    public static String stopRecord() {

        if (mRecorder == null) {
            // With no recorder there is nothing to stop, so an empty string is returned instead of
            // a path.
            return "";
        }

        try {
            mRecorder.stop();
        } catch (Exception e) {
            e.printStackTrace();
            mRecorder.release();
            mRecorder = null;
            mRecorder = new MediaRecorder();
        }

        mRecorder.release();
        mRecorder = null;

        // filePath holds the last path set by startRecord; startAACRecord never updates it.
        return filePath;
    }

    /**
     * 清空录音
     */
    public static void clearRecord() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }
}
