/*
 * Keeps one Activity in a static field and shares plain text to WeChat with it, showing a toast
 * for the outcome. Init must run before DirectShare, because both the share and the toasts use
 * that activity.
 */
package com.fensaria.wxapi;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares the game's text to WeChat through Umeng social.
 */
public class igsSocialTransfer {

	private static Activity mActivity;

	public static void Init(Activity activity) {
		mActivity = activity;
	}

	public static void DirectShare(String content) {
		// Each outcome (result, error, cancel) shows its own fixed toast text. The error toast
		// adds the throwable's message at the end.
		new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN).withText(content).setCallback(new UMShareListener() {
			@Override
			public void onResult(SHARE_MEDIA platform) {
				show("分享成功");
			}

			@Override
			public void onError(SHARE_MEDIA platform, Throwable t) {
				show("分享失败 " + t.getMessage());
			}

			@Override
			public void onCancel(SHARE_MEDIA platform) {
				show("分享取消");
			}
		}).share();
	}

	private static void show(String text) {
		Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
	}
}
