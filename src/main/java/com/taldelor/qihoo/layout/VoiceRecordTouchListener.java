/*
 * Drives push-to-talk recording. Pressing the button creates a new cache file and starts the
 * recorder and the level indicator. Releasing or cancelling resets the button, stops the recorder
 * and sends the file as a message. Whichever side sends first, this listener or the timeout task,
 * clears recordFile.
 */
package com.taldelor.qihoo.layout;

import android.media.MediaRecorder;
import android.view.MotionEvent;
import android.view.View;

import com.taldelor.api.account.UserManager;
import com.taldelor.api.model.Message;
import com.taldelor.api.model.Target;
import com.taldelor.api.utils.FileUtils;
import com.taldelor.qihoo.manager.VoicePlayer;
import com.taldelor.qihoo.manager.VoiceRecorder;
import com.taldelor.qihoo.ui.ViewUtils;

import java.io.File;
import java.util.UUID;

/**
 * Records a voice message while the button is held and sends it on release
 */
final class VoiceRecordTouchListener implements View.OnTouchListener {
    Chat chat;
    /**
     * Set on press and cleared once sent; null means no recording is waiting to be sent.
     */
    File recordFile;
    
    VoiceRecordTouchListener(Chat chat) {
        this.chat = chat;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // This runs on every touch event, not only on a press.
        this.chat.popupPanel.dismiss();
        this.chat.hideSoftInput();
        switch(event.getAction()) {
        case MotionEvent.ACTION_DOWN: {
            VoicePlayer.getInstance().stop();
            VoicePlayer.getInstance().release();
            
            // A random UUID name gives each press its own file.
            recordFile = new File(FileUtils.getCacheDir() + "/" + UUID.randomUUID().toString());
            MediaRecorder recorder = VoiceRecorder.start(recordFile, new RecordLimitListener(this));
            this.chat.recordIndicator.start(recorder);
            this.chat.recordButton.setText("松开开始说话");
            ViewUtils.setBackground(this.chat.getContext(), chat.recordButton, this.chat.resourceLoader.loadDrawable(this.chat.getContext(), "btn_rec_chat_selected.9.png"));
            // Returning false leaves the event unconsumed, so the button's own touch handling
            // still runs.
            return false;
        }
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
        {
            this.chat.hideRecordIndicator();
            this.chat.recordButton.setText("按下开始说话");
            ViewUtils.setBackground(this.chat.getContext(), chat.recordButton, this.chat.resourceLoader.loadDrawable(this.chat.getContext(), "btn_rec_chat_normal.9.png"));

            // The recorder is stopped even when the file is already null, for example after the
            // timeout task has sent it; that case then consumes the event by returning true.
            VoiceRecorder.stop();
            if(recordFile == null) {
                return true;
            }
            
            // The message is built with empty text, and the recording goes along as the file
            // passed to send.
            Message req = new Message("", UserManager.getCurrentUser(), chat.target, new Target(chat.session.getId()));
            VoiceRecorder.send(chat.session, req, recordFile, new VoiceSendCallback(this));
            recordFile = null;
            return false;
        }
        }
        
        return false;
    }
}
