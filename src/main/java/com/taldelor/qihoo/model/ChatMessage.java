package com.taldelor.qihoo.model;

import com.taldelor.api.model.Message;

/**
 * A message as the chat lists it
 */
public final class ChatMessage {
    public final String sender;
    public final String fileId;
    
    public ChatMessage(Message message) {
        this.sender = message.sender;
        this.fileId = message.fileId;
    }
}
