package com.taldelor.qihoo.manager;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.taldelor.api.Api;
import com.taldelor.api.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Downloads files into the cache folder, each under its file id
 */
public final class FileDownloader {
    private static final FileDownloader INSTANCE = new FileDownloader();
    
    /**
     * Ids of the files being downloaded
     */
    private final Set<String> running = ConcurrentHashMap.newKeySet();
    
    public static FileDownloader getInstance() {
        return INSTANCE;
    }
    
    public DownloadStatus getStatus(String fileId, File cacheDir) {
        if(new File(cacheDir, fileId).exists()) {
            return DownloadStatus.COMPLETED;
        }
        return this.running.contains(fileId) ? DownloadStatus.DOWNLOADING : DownloadStatus.NONE;
    }
    
    /**
     * Downloads off the main thread and then tells the listener on it; a file already on its way is left
     * to the running download.
     */
    public void download(Api api, String fileId, DownloadListener listener) {
        if(!this.running.add(fileId)) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                // Written aside first, so that an unfinished file never counts as completed.
                File part = new File(FileUtils.getCacheDir(), fileId + ".part");
                Files.write(part.toPath(), api.download(fileId));
                Files.move(part.toPath(), new File(FileUtils.getCacheDir(), fileId).toPath());
                main.post(() -> listener.onComplete(fileId));
            } catch(IOException e) {
                Log.w("FileDownloader", "download of " + fileId + " failed", e);
            } finally {
                this.running.remove(fileId);
            }
        }).start();
    }
}
