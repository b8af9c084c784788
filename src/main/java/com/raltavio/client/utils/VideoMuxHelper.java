/*
 * Joins the first video track of one file with the first audio track of another into a new MPEG-4
 * file. It uses MediaExtractor and MediaMuxer, copying encoded samples without re-encoding them.
 * Video is written first, with timestamps rebuilt from a fixed interval measured between two
 * source frames. All audio is written after it, with its own timestamps. Both tracks are added
 * before start(), any IOException is printed and not rethrown, and all three objects are released
 * in the finally block.
 */
package com.raltavio.client.utils;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

public class VideoMuxHelper {

    public static void combineVideo(String videoFile, String audioFile, String outFile) {
        MediaExtractor videoExtractor = null;
        MediaExtractor audioExtractor = null;
        MediaMuxer mediaMuxer = null;
        try {
            // 视频的信息
            videoExtractor = new MediaExtractor();
            videoExtractor.setDataSource(videoFile);

            int videoIndex = -1;
            MediaFormat videoFormat = null;
            // Stops at the first track whose MIME type starts with "video/", so videoFormat holds
            // that track's format for addTrack.
            for (int i = 0; i < videoExtractor.getTrackCount(); i++) {
                videoFormat = videoExtractor.getTrackFormat(i);
                if (videoFormat.getString(MediaFormat.KEY_MIME).startsWith("video/")) {
                    videoIndex = i;
                    break;
                }
            }

            // 音频信息
            audioExtractor = new MediaExtractor();
            audioExtractor.setDataSource(audioFile);

            int audioIndex = -1;
            MediaFormat audioFormat = null;

            for (int i = 0; i < audioExtractor.getTrackCount(); i++) {
                audioFormat = audioExtractor.getTrackFormat(i);
                if (audioFormat.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                    audioIndex = i;
                    break;
                }
            }

            // readSampleData returns samples only from selected tracks, so each extractor now
            // yields exactly one stream.
            videoExtractor.selectTrack(videoIndex);
            audioExtractor.selectTrack(audioIndex);

            MediaCodec.BufferInfo videoInfo = new MediaCodec.BufferInfo();
            MediaCodec.BufferInfo audioInfo = new MediaCodec.BufferInfo();


            // 开始合成
            mediaMuxer = new MediaMuxer(outFile,
                    MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Muxer track numbers can differ from extractor indices, so every write uses these
            // returned values.
            int writeVideoIndex = mediaMuxer.addTrack(videoFormat);
            int writeAudioIndex = mediaMuxer.addTrack(audioFormat);
            mediaMuxer.start();

            // One 512000-byte buffer is reused for every video and audio sample, so each sample
            // must fit in it.
            ByteBuffer byteBuffer = ByteBuffer.allocate(512000);

            long sampleTime = 0;
            {
                // Measures the frame interval. If the first sample is a sync frame it is skipped,
                // and the interval is the gap between the next two sample times. For example,
                // 33366 and 66733 give 33367 µs. Math.abs keeps the gap positive when the later
                // sample has the earlier timestamp.
                videoExtractor.readSampleData(byteBuffer, 0);
                //skip first I frame
                if (videoExtractor.getSampleFlags() == MediaExtractor.SAMPLE_FLAG_SYNC)
                    videoExtractor.advance();
                videoExtractor.readSampleData(byteBuffer, 0);
                long secondTime = videoExtractor.getSampleTime();
                videoExtractor.advance();
                long thirdTime = videoExtractor.getSampleTime();
                sampleTime = Math.abs(thirdTime - secondTime);
            }
            videoExtractor.unselectTrack(videoIndex);
            videoExtractor.selectTrack(videoIndex);

            while (true) {
                int sampleSize = videoExtractor.readSampleData(byteBuffer, 0);
                // A negative size marks the end of the selected track.
                if (sampleSize < 0) {
                    break;
                }
                videoInfo.size = sampleSize;
                // The BufferInfo starts at 0 and grows by sampleTime for each sample, so frames
                // get 33367, 66734 and so on, and the source timestamps are not used.
                videoInfo.presentationTimeUs += sampleTime;
                videoInfo.offset = 0;
                // Extractor flags are passed on so that sync samples stay marked as key frames in
                // the output.
                videoInfo.flags = videoExtractor.getSampleFlags();
                mediaMuxer.writeSampleData(writeVideoIndex, byteBuffer, videoInfo);
                videoExtractor.advance();
            }

            // Audio is not cut to the video's length, so it is copied in full.
            while (true) {
                int sampleSize = audioExtractor.readSampleData(byteBuffer, 0);
                if (sampleSize < 0) {
                    break;
                } else {
                    audioInfo.size = sampleSize;
                    // Audio keeps the audio track's own sample times.
                    audioInfo.presentationTimeUs = audioExtractor.getSampleTime();
                    audioInfo.offset = 0;
                    audioInfo.flags = audioExtractor.getSampleFlags();
                    mediaMuxer.writeSampleData(writeAudioIndex, byteBuffer, audioInfo);
                    audioExtractor.advance();

                }
            }

            // Finishes the output file. It is reached only when no IOException was thrown earlier.
            mediaMuxer.stop();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The null checks cover objects that were never created because an earlier step
            // failed.
            if (videoExtractor != null) {
                videoExtractor.release();
            }
            if (audioExtractor != null) {
                audioExtractor.release();
            }
            if (mediaMuxer != null) {
                mediaMuxer.release();
            }
        }
    }
}
