/*
 * Stand-in for the WeChat app: it takes the shared text and answers as WeChat does, by starting the
 * sharing app's <package>.wxapi.WXEntryActivity with the result (errCode 0: shared).
 */
package com.tencent.mm;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class WeChat {
    /** Each text shared to WeChat, in order. */
    public static final List<String> received = new CopyOnWriteArrayList<String>();

    public static void share(Context context, String text) {
        received.add(text);
        Log.i("WeChat", "shared: " + text);
        Intent answer = new Intent().setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity");
        context.startActivity(answer.putExtra("errCode", 0).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
