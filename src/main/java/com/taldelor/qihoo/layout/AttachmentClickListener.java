/*
 * Handles a tap on a chat attachment. If the download for its file id is complete, the local file
 * is opened at once. Otherwise a download is started, and its callback opens the same local path
 * once it finishes.
 */
package com.taldelor.qihoo.layout;

import android.view.View;

import com.taldelor.qihoo.manager.DownloadStatus;
import com.taldelor.qihoo.manager.FileDownloader;

final class AttachmentClickListener implements View.OnClickListener {
    /**
     * File identifier
     */
    private final String fileId;
    
    /**
     * File local path 
     */
    private final String filePath;
    
    /**
     * Parent chat layout
     */
    Chat chatLayout;
    
    /**
     * Create a new listener
     * @param fileId the file identifier
     */
    AttachmentClickListener(Chat chatLayout, String fileId, String filePath) {
        this.chatLayout = chatLayout;
        this.fileId = fileId;
        this.filePath = filePath;
    }
    
    @Override
    public final void onClick(View view) {
        // Every status other than COMPLETED, including one still in progress, leads to a download
        // call, so in that case the file is opened only from the callback.
        if(FileDownloader.getInstance().getStatus(this.fileId, this.chatLayout.getCacheDir()) != DownloadStatus.COMPLETED) {
            FileDownloader.getInstance().download(this.chatLayout.api, this.fileId, new AttachmentDownloadCallback(this, this.filePath));
        } else {
            this.chatLayout.openFile(this.filePath);
        }
    }
}
