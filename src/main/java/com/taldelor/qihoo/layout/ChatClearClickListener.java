package com.taldelor.qihoo.layout;

import android.view.View;

/**
 * This is Clear Button click event listener
 *
 */
final class ChatClearClickListener implements View.OnClickListener {
    /**
     * Parent Chat instance
     */
    private Chat chat;
    
    /**
     * Create a new instance
     * @param chat the chat layout
     */
    ChatClearClickListener(Chat chat) {
        this.chat = chat;
    }
    
    @Override
    public final void onClick(View view) {
        // Closes the popup menu first, then clears the chat's messages.
        this.chat.popupPanel.dismiss();
        this.chat.clearMessages();
    }
}
