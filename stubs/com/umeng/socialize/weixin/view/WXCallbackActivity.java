/*
 * Stand-in for Umeng social's WXCallbackActivity: takes WeChat's answer (extra "errCode": 0 shared,
 * -2 cancelled, else failed), hands it to the pending share's listener and finishes.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int code = getIntent().getIntExtra("errCode", -1);
        UMShareListener listener = ShareAction.pending;
        ShareAction.pending = null;
        if (listener != null) {
            if (code == 0) {
                listener.onResult(SHARE_MEDIA.WEIXIN);
            } else if (code == -2) {
                listener.onCancel(SHARE_MEDIA.WEIXIN);
            } else {
                listener.onError(SHARE_MEDIA.WEIXIN, new Exception("WeChat errCode " + code));
            }
        }
        finish();
    }
}
