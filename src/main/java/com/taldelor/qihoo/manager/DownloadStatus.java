package com.taldelor.qihoo.manager;

/**
 * The states getStatus reports; COMPLETED takes priority as soon as the cache file exists.
 */
public enum DownloadStatus {
    NONE, DOWNLOADING, COMPLETED
}
