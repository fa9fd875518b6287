/*
 * Builds a vertical chat view in code: a bar with a menu button and a close button, a message list
 * that fills the leftover height, a recording indicator and a record button. Clicks, long presses
 * and touches go to listener objects that are handed this Chat. Those listeners reach its
 * package-private fields and helpers. The state they share is the message adapter, the popup that
 * holds the clear button, and the indicator. The chat must sit in a parent ViewGroup, because
 * closeChat removes it from there.
 */
package com.taldelor.qihoo.layout;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taldelor.api.Api;
import com.taldelor.api.Session;
import com.taldelor.api.model.Target;
import com.taldelor.api.utils.FileUtils;
import com.taldelor.qihoo.model.ChatMessage;
import com.taldelor.qihoo.ui.RecordIndicator;
import com.taldelor.qihoo.ui.ResourceLoader;
import com.taldelor.qihoo.ui.ViewUtils;

import java.io.File;

/**
 * The chat layout: the voice messages of a session, a menu button opening the popup panel with the clear
 * button, a close button, and the record button.
 */
public final class Chat extends LinearLayout {
    // The attachments are voice recordings.
    private static final String FILE_TYPE = "audio/amr";
    
    final Api api;
    final Session session;
    final Target target;
    /**
     * One loader per chat; here it only supplies the record button's background.
     */
    final ResourceLoader resourceLoader = new ResourceLoader();
    final PopupWindow popupPanel;
    final MessageAdapter messageAdapter;
    final RecordIndicator recordIndicator;
    final Button recordButton;
    
    public Chat(Context context, Api api, Session session, Target target) {
        super(context);
        this.api = api;
        this.session = session;
        this.target = target;
        setOrientation(VERTICAL);
        
        // The popup's only content is the clear button. The last argument, true, makes the popup
        // focusable while it is showing.
        this.popupPanel = new PopupWindow(button("清空", new ChatClearClickListener(this)), LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        LinearLayout bar = new LinearLayout(context);
        // The menu button shows the popup anchored just below itself.
        bar.addView(button("菜单", view -> this.popupPanel.showAsDropDown(view)));
        bar.addView(button("关闭", new ChatCloseClickListener(this)));
        addView(bar);
        
        ListView list = new ListView(context);
        this.messageAdapter = new MessageAdapter(context);
        list.setAdapter(this.messageAdapter);
        list.setOnItemLongClickListener(new MessageLongClickListener(this));
        // Height 0 with weight 1 gives the list all the height that the bar, indicator and record
        // button leave free.
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        
        // The indicator starts GONE and becomes visible only while it is started with a recorder.
        this.recordIndicator = new RecordIndicator(context);
        addView(this.recordIndicator);
        this.recordButton = new Button(context);
        this.recordButton.setText("按下开始说话");
        // Loads the nine-patch image from the assets. A missing asset throws UncheckedIOException,
        // which makes the constructor fail.
        ViewUtils.setBackground(context, this.recordButton, this.resourceLoader.loadDrawable(context, "btn_rec_chat_normal.9.png"));
        this.recordButton.setOnTouchListener(new VoiceRecordTouchListener(this));
        addView(this.recordButton);
    }
    
    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }
    
    /**
     * FileDownloader writes into this same folder, so new File(getCacheDir(), fileId) is exactly
     * where a message's download lands.
     */
    File getCacheDir() {
        return FileUtils.getCacheDir();
    }
    
    /**
     * Needs the view attached to a window, because it hides the keyboard by this view's window
     * token.
     */
    void hideSoftInput() {
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindowToken(), 0);
    }
    
    /**
     * Removes the pending amplitude updates and hides the indicator. Its run() reads the
     * recorder's amplitude every 200 ms, so this must happen before that recorder is stopped.
     */
    void hideRecordIndicator() {
        this.recordIndicator.stop();
    }
    
    void clearMessages() {
        this.messageAdapter.clear();
    }
    
    /**
     * Throws NullPointerException when the chat has no parent, since getParent() is then null.
     */
    void closeChat() {
        ((ViewGroup) getParent()).removeView(this);
    }
    
    /**
     * The menu of one message; its action removes the message from the list
     */
    void showMessageMenu(ChatMessage message) {
        // The dialog has a single item, so which is always 0 and is not read. ChatMessage has no
        // equals, so remove drops this exact object.
        new AlertDialog.Builder(getContext()).setItems(new String[] {"删除"}, (dialog, which) -> this.messageAdapter.remove(message)).show();
    }
    
    /**
     * Opens the file with the viewer the system offers
     */
    void openFile(String path) {
        getContext().startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(path)), FILE_TYPE));
    }
    
    /**
     * Lists the messages; tapping a row opens its attachment
     */
    final class MessageAdapter extends ArrayAdapter<ChatMessage> {
        /**
         * Resource id 0 is enough because getView builds its own TextView and never inflates a
         * layout.
         */
        MessageAdapter(Context context) {
            super(context, 0);
        }
        
        ChatMessage getMessage(int index) {
            return getItem(index);
        }
        
        @Override
        public View getView(int index, View row, ViewGroup parent) {
            // A recycled row is always one of these TextViews, because this getView creates every
            // row.
            TextView view = row != null ? (TextView) row : new TextView(getContext());
            ChatMessage message = getItem(index);
            view.setText(message.sender + ": [语音]");
            // The click listener is rebuilt on every bind, so a recycled row opens the message it
            // now shows. The path is the cache file named by that message's file id.
            view.setOnClickListener(new AttachmentClickListener(Chat.this, message.fileId, new File(getCacheDir(), message.fileId).getPath()));
            // A long press on the tappable row still reaches the list's long click listener.
            view.setLongClickable(true);
            return view;
        }
    }
}
