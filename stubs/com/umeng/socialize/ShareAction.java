/*
 * Stand-in for Umeng social's share call: hands the text to WeChat (its stand-in), and keeps the
 * listener until WeChat's answer comes back through WXCallbackActivity.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.tencent.mm.WeChat;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {
    /** The listener of the share that WeChat has not answered yet. */
    public static UMShareListener pending;
    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        pending = listener;
        WeChat.share(activity, text);
    }
}
