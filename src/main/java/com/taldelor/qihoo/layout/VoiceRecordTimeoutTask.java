/*
 * Ends a voice recording for its RecordLimitListener, repeating what releasing the record button
 * does: it resets the button, stops the recorder, sends the file to the chat's target in the
 * current session and clears it. It shares recordFile with the touch listener through
 * parent.touchListener.
 */
package com.taldelor.qihoo.layout;

import com.taldelor.api.account.UserManager;
import com.taldelor.api.model.Message;
import com.taldelor.api.model.Target;
import com.taldelor.qihoo.manager.VoiceRecorder;
import com.taldelor.qihoo.ui.ViewUtils;

/**
 * Finishes and sends a recording that is still in progress
 */
final class VoiceRecordTimeoutTask implements Runnable {
    final RecordLimitListener parent;
    
    VoiceRecordTimeoutTask(RecordLimitListener parent) {
        this.parent = parent;
    }
    
    public final void run() {
        // A null file means there is nothing to send: the touch listener already sent the
        // recording and cleared the field, or no recording was started.
        if(this.parent.touchListener.recordFile == null) {
            return;
        }
        
        this.parent.touchListener.chat.hideRecordIndicator();
        this.parent.touchListener.chat.recordButton.setText("按下开始说话");
        ViewUtils.setBackground(this.parent.touchListener.chat.getContext(), this.parent.touchListener.chat.recordButton, this.parent.touchListener.chat.resourceLoader.loadDrawable(this.parent.touchListener.chat.getContext(), "btn_rec_chat_normal.9.png"));

        VoiceRecorder.stop();
        
        Message req = new Message("", UserManager.getCurrentUser(), this.parent.touchListener.chat.target, new Target(this.parent.touchListener.chat.session.getId()));
        VoiceRecorder.send(this.parent.touchListener.chat.session, req, this.parent.touchListener.recordFile, new TimeoutVoiceSendCallback(this));
        // Clearing the shared field makes the later button release return early at its null check
        // instead of sending the same file twice.
        this.parent.touchListener.recordFile = null;
    }
}
