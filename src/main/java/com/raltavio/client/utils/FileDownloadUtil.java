/*
 * Starts FileDownloader tasks and forwards their progress, completion and error events to a
 * callback supplied by the caller. getInstance creates one shared instance on its first call and
 * returns that same object afterward. startDownLoadFileSingle creates a task for the URL and sets
 * its save path. It then attaches a listener built by fileDownloadListener, starts the task and
 * returns its id. The listener drops pending, paused and warn events and passes the other three
 * events to the callback.
 */
package com.raltavio.client.utils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

public class FileDownloadUtil {

    public static FileDownloadUtil instance;

    /**
     * The null check and the assignment have no locking around them, so the instance is built
     * lazily on the first call.
     */
    public static FileDownloadUtil getInstance() {
        if (instance == null) {
            instance = new FileDownloadUtil();
        }
        return instance;
    }


    /**
     * 单个下载
     *
     * @param url      下载地址
     * @param filePath 保存路径
     * @param callBack 下载回调
     * @return 下载任务ID
     */
    public int startDownLoadFileSingle(String url, String filePath, FileDownLoaderCallBack callBack) {
        //特别注意：要调用 .start() 开始任务
        //获取下载JobId
        int taskId = FileDownloader.getImpl().create(url)
                .setPath(filePath)
                .setListener(fileDownloadListener(callBack)).start();

        // The id comes straight from start(), which the chain reaches only after the path and the
        // listener are set.
        return taskId;
    }

    /**
     * 下载监听，转发给回调
     */
    private FileDownloadListener fileDownloadListener(FileDownLoaderCallBack callBack) {
        // Each call builds a new listener bound to this one callback. With a null callback every
        // forward is skipped, and the download still runs without reporting anything.
        return new FileDownloadListener() {
            @Override
            public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                //等待
            }

            @Override
            public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if (callBack != null) {
                    callBack.downLoadProgress(task, soFarBytes, totalBytes);
                }
            }

            @Override
            public void completed(BaseDownloadTask task) {
                if (callBack != null) {
                    callBack.downLoadCompleted(task);
                }
            }

            @Override
            public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                //停止
            }

            @Override
            public void error(BaseDownloadTask task, Throwable e) {
                if (callBack != null) {
                    callBack.downLoadError(task, e);
                }
            }

            @Override
            public void warn(BaseDownloadTask task) {
            }

        };
    }


    /**
     * Progress receives the bytes downloaded so far and the total. Completed and error receive the
     * task, and error also receives the throwable from the downloader.
     */
    public interface FileDownLoaderCallBack {

        void downLoadProgress(BaseDownloadTask task, int soFarBytes, int totalBytes);

        void downLoadCompleted(BaseDownloadTask task);

        void downLoadError(BaseDownloadTask task, Throwable e);

        void downLoadPrepare(BaseDownloadTask task, int soFarBytes, int totalBytes);
    }

}
