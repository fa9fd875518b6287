/*
 * Wraps the 360 SDK's Matrix calls for a Cocos2d-x activity that subclasses this one. Login takes
 * two steps. First, Matrix.login returns JSON whose data.access_token is kept. Then an AsyncTask
 * fetches the user from the URL in the system property qihoo.userinfo.url, under a cancellable
 * progress dialog, and stores the parsed user. getQihooPayInfo reads both values back, so pay info
 * built before both steps finish lacks them. Quit finishes the activity only when the SDK's answer
 * says quit is true.
 */
package org.cocos2dx.cpp;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.payment.QihooPayInfo;
import org.cocos2dx.utils.ProgressUtil;
import org.cocos2dx.utils.QihooUserInfo;
import org.cocos2dx.utils.QihooUserInfoListener;
import org.cocos2dx.utils.SdkHttpListener;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 360 SDK sign-in, quit and pay for the game's activity.
 */
public abstract class SdkUserBaseActivity extends Cocos2dxActivity {

	private static final String TAG = "SdkUserBaseActivity";

	/**
	 * Null until a user-info request succeeds and parses; then it holds the latest user.
	 */
	protected QihooUserInfo mQihooUserInfo;
	protected String mAccessToken;
	protected boolean isAccessTokenValid = true;
	protected boolean isQTValid = true;
	private ProgressDialog mProgress;

	/**
	 * Signs in through the SDK, then fetches the user's info for its access token into mQihooUserInfo.
	 */
	protected void doSdkLogin(boolean isLandScape) {
		Matrix.login(this, new IDispatcherCallback() {
			@Override
			public void onFinished(String data) {
				try {
					JSONObject json = new JSONObject(data);
					// A missing error_code counts as -1, so only an explicit 0 goes on.
					if (json.optInt("error_code", -1) != 0) {
						Log.v(TAG, "login failed " + data);
						return;
					}
					// If data or access_token is absent, a JSONException lands in the catch and
					// the earlier token stays.
					mAccessToken = json.getJSONObject("data").getString("access_token");
					isAccessTokenValid = true;
					getUserInfo(mAccessToken, new QihooUserInfoListener() {
						@Override
						public void onGotUserInfo(QihooUserInfo userInfo) {
							mQihooUserInfo = userInfo;
						}
					});
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Asks the user-info service (the setting qihoo.userinfo.url) for the user of the token.
	 */
	private void getUserInfo(String accessToken, final QihooUserInfoListener listener) {
		final SdkHttpTask task = new SdkHttpTask(new SdkHttpListener() {
			@Override
			public void onResponse(String rtnData) {
				// onPostExecute delivers this on the main thread, so the dialog can be dismissed
				// here before parsing.
				ProgressUtil.dismiss(mProgress);
				// Both a failed request (null from doInBackground) and an answer without an id
				// give null. In that case the listener is not called and mQihooUserInfo keeps its
				// previous value.
				QihooUserInfo userInfo = rtnData == null ? null : QihooUserInfo.parseJson(rtnData);
				if (userInfo != null) {
					listener.onGotUserInfo(userInfo);
				}
			}

			@Override
			public void onCancelled() {
				Log.v(TAG, "getting the user's info cancelled");
			}
		});
		// The dialog is shown before execute so that its cancel listener can cancel the task. A
		// cancelled task then calls the listener's onCancelled instead of onResponse.
		mProgress = ProgressUtil.show(this, "360", "正在获取用户信息...");
		ProgressUtil.setText(mProgress, null, null, new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				task.cancel(true);
			}
		});
		// The single URL arrives in doInBackground as urls[0].
		task.execute(System.getProperty("qihoo.userinfo.url") + "?access_token=" + accessToken);
	}

	/**
	 * Ends the activity once the SDK's quit answer confirms it.
	 */
	protected void doSdkQuit(boolean isLandScape) {
		Matrix.quit(this, new IDispatcherCallback() {
			@Override
			public void onFinished(String data) {
				try {
					// optBoolean gives false when quit is missing or is not a boolean, so only an
					// explicit true ends the activity.
					if (new JSONObject(data).optBoolean("quit")) {
						finish();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Pay info for the signed-in user; with no sign-in, it carries no user and no token.
	 */
	protected QihooPayInfo getQihooPayInfo(boolean isFixed) {
		QihooPayInfo payInfo = new QihooPayInfo();
		payInfo.setAccessToken(mAccessToken);
		// Before the user-info step finishes, mQihooUserInfo is null and so is the user id. The
		// amount, name and product id stay null for the caller to set.
		payInfo.setQihooUserId(mQihooUserInfo == null ? null : mQihooUserInfo.getId());
		return payInfo;
	}

	protected void doSdkPay(QihooUserInfo usrinfo, boolean isLandScape, QihooPayInfo pay, IDispatcherCallback callback) {
		// Hands the five pay values to Matrix.pay in this order, along with the caller's callback.
		Matrix.pay(this, pay.getAccessToken(), pay.getQihooUserId(), pay.getProductId(), pay.getProductName(), pay.getMoneyAmount(), callback);
	}

	private static class SdkHttpTask extends AsyncTask<String, Void, String> {

		private final SdkHttpListener mListener;

		SdkHttpTask(SdkHttpListener listener) {
			mListener = listener;
		}

		@Override
		protected String doInBackground(String... urls) {
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
				// Codes of 400 and up read the error stream, so an error body also comes back as
				// the result instead of null.
				boolean ok = connection.getResponseCode() < 400;
				Scanner scanner = new Scanner(ok ? connection.getInputStream() : connection.getErrorStream(), "UTF-8");
				// The \A delimiter makes next() return the whole body as one token. An empty body
				// or a missing stream throws, and the catch turns that into null.
				return scanner.useDelimiter("\\A").next();
			} catch (Exception e) {
				Log.v(TAG, "user info request failed " + e);
				return null;
			}
		}

		@Override
		protected void onPostExecute(String result) {
			// Runs on the main thread with the body text, or with null after a failure.
			mListener.onResponse(result);
		}

		@Override
		protected void onCancelled() {
			mListener.onCancelled();
		}
	}
}
