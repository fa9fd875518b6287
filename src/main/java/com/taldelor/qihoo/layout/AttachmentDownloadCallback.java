package com.taldelor.qihoo.layout;

import com.taldelor.qihoo.manager.DownloadListener;

/**
 * Attachment download callback
 *
 */
final class AttachmentDownloadCallback implements DownloadListener {
    /**
     * File local path
     */
    private final String filePath;
    
    /**
     * Parent listener
     */
    private AttachmentClickListener parent;
    
    /**
     * Create a new callback
     * @param parent parent listener
     * @param filePath local file path
     */
    AttachmentDownloadCallback(AttachmentClickListener parent, String filePath) {
        this.parent = parent;
        this.filePath = filePath;
    }
    
    /**
     * Opens the file once the download has finished
     */
    @Override
    public final void onComplete(final String fileId) {
        // The path comes from the click that started this download, so each download opens its own
        // file.
        this.parent.chatLayout.openFile(this.filePath);
    }
}
