/*
 * Checks and builds the request, calls onStart, then runs an asynchronous OkHttp call. The body is
 * streamed into the file on OkHttp's worker thread, and progress, success and failure are posted
 * to the main thread through one Handler. The two early failures (empty or malformed url) run on
 * the caller's thread instead.
 */
package com.raltavio.client.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import unnamed.DownloadCallback;

/**
 * Downloads one file to a path, reporting start, percent progress, success or failure to the
 * callback on the main thread.
 */
public class DownloadUtil {

    /**
     * One shared client for every download, so its connection pool and threads are reused.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DownloadUtil() {
    }

    public static void download(String url, final String path, final DownloadCallback callback) {
        if (url == null || url.isEmpty()) {
            callback.onFailure("下载地址为空");
            return;
        }
        // onStart comes before the url is parsed, so a malformed url gives onStart followed by
        // onFailure.
        callback.onStart();
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            callback.onFailure(e.getMessage());
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onFailure(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    // A non-2xx reply or a missing body becomes an IOException, so the callback
                    // gets e.g. "HTTP 404" through the single failure path below.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File file = new File(path);
                    // Missing parent folders are created so FileOutputStream can open the path.
                    if (file.getParentFile() != null) {
                        file.getParentFile().mkdirs();
                    }
                    // contentLength is -1 when the server sends no length; then no progress is
                    // reported, only success or failure.
                    long total = body.contentLength();
                    long done = 0;
                    int lastPercent = -1;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            if (total > 0) {
                                // done*100 is computed in long to avoid overflow, and a post is
                                // made only when the percent changes. With a 1,000,000-byte file
                                // and 8192-byte reads, that is about one post per percent instead
                                // of one per read.
                                final int percent = (int) (done * 100 / total);
                                if (percent != lastPercent) {
                                    lastPercent = percent;
                                    mainHandler.post(() -> callback.onProgress(percent));
                                }
                            }
                        }
                    }
                    // Success is posted only after the streams are closed, so the file is complete
                    // when onSuccess runs.
                    mainHandler.post(() -> callback.onSuccess(path));
                } catch (IOException e) {
                    mainHandler.post(() -> callback.onFailure(e.getMessage()));
                }
            }
        });
    }
}
