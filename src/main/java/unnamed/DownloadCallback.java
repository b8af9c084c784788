package unnamed;

/**
 * Progress of a file download (DownloadUtil); every call arrives on the main thread.
 */
public interface DownloadCallback {
    void onStart();

    /** Percent downloaded, 0..100. */
    void onProgress(int progress);

    /** The saved file's path. */
    void onSuccess(String path);

    void onFailure(String error);
}
