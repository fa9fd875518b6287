package com.taldelor.qihoo.manager;

/**
 * Told on the main thread when a file has been downloaded
 */
public interface DownloadListener {
    void onComplete(String fileId);
}
