package com.taldelor.qihoo.layout;

import android.view.View;

/**
 * This is close button click event listener
 *
 */
final class ChatCloseClickListener implements View.OnClickListener {
    /**
     * Parent chat layout instance
     */
    private Chat chat;
    
    /**
     * Create a instance
     * @param chat the parent chat layout instance
     */
    ChatCloseClickListener(Chat chat) {
        this.chat = chat;
    }
    
    @Override
    public final void onClick(View view) {
        // Dismisses the popup and keyboard before the chat closes.
        this.chat.popupPanel.dismiss();
        this.chat.hideSoftInput();
        this.chat.closeChat();
    }
}
