package com.taldelor.qihoo.layout;

import android.view.View;
import android.widget.AdapterView;

import com.taldelor.qihoo.model.ChatMessage;

/**
 * This is Chat Window's Message Long Click Event Listener
 *
 */
final class MessageLongClickListener implements AdapterView.OnItemLongClickListener {
    
    /**
     * Parent Chat instance
     */
    private Chat chat;
    
    /**
     * Create a new instance
     * @param chat the chat layout
     */
    MessageLongClickListener(Chat chat) {
        this.chat = chat;
    }

    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int index, long id) {
        // Hides the keyboard before the message menu is shown.
        this.chat.hideSoftInput();

        ChatMessage m = this.chat.messageAdapter.getMessage(index);
        this.chat.showMessageMenu(m);
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }
}
