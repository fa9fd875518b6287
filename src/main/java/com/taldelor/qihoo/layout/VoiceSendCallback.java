/*
 * Lists a sent voice message on success or shows a toast on failure. TimeoutVoiceSendCallback
 * builds on it through the Chat constructor.
 */
package com.taldelor.qihoo.layout;

import android.widget.Toast;

import com.taldelor.api.SendCallback;
import com.taldelor.api.model.Message;
import com.taldelor.qihoo.model.ChatMessage;

/**
 * Lists a sent voice message, or shows that sending failed
 */
class VoiceSendCallback implements SendCallback {
    private final Chat chat;
    
    VoiceSendCallback(VoiceRecordTouchListener parent) {
        this(parent.chat);
    }
    
    VoiceSendCallback(Chat chat) {
        this.chat = chat;
    }
    
    @Override
    public final void onSuccess(Message message) {
        // Copies only the sender and file id of the sent Message into the list's own model.
        this.chat.messageAdapter.add(new ChatMessage(message));
    }
    
    @Override
    public final void onFailure(Exception e) {
        Toast.makeText(this.chat.getContext(), "语音发送失败", Toast.LENGTH_SHORT).show();
    }
}
