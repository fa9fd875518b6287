/*
 * Stand-in for the 360 game SDK's entry (sign-in, quit, billing); the real SDK and its servers can't be
 * had here. Each answer reaches the caller's IDispatcherCallback as JSON, posted to the main thread.
 * Sign-in signs in the one stand-in player and issues a new access token; quit always confirms;
 * billing answers unpaid (error_code 1) for a token it issued and 4010201 for any other.
 */
package com.qihoo.gamecenter.sdk.matrix;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class Matrix {
    private static final String TAG = "360sdk";
    private static final Set<String> tokens = Collections.synchronizedSet(new HashSet<String>());
    /** Billing never takes money here; only code among the tests sets this. */
    private static boolean paid;

    public static void login(Context context, IDispatcherCallback callback) {
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        answer(callback, "{\"error_code\":0,\"data\":{\"access_token\":\"" + token + "\"}}");
    }

    public static void quit(Context context, IDispatcherCallback callback) {
        answer(callback, "{\"quit\":true}");
    }

    public static void pay(Context context, String accessToken, String qihooUserId, String productId,
            String productName, String moneyAmount, IDispatcherCallback callback) {
        Log.i(TAG, "pay " + moneyAmount + " for " + productId + " " + productName + " by " + qihooUserId);
        int code = !tokens.contains(accessToken) ? 4010201 : paid ? 0 : 1;
        answer(callback, "{\"error_code\":" + code + ",\"error_msg\":\"" + (code == 0 ? "paid" : "not paid") + "\"}");
    }

    /** The user's info for a token issued here, as the user-info service answers it; null for any other. */
    public static String userFor(String token) {
        return tokens.contains(token) ? "{\"id\":\"360001\",\"name\":\"player360\"}" : null;
    }

    private static void answer(final IDispatcherCallback callback, final String data) {
        Log.i(TAG, "answer " + data);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFinished(data);
            }
        });
    }
}
