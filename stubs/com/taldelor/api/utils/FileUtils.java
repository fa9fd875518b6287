// Stand-in for the chat service client's file helper: the client's cache folder.
package com.taldelor.api.utils;

import android.content.Context;

import java.io.File;

public final class FileUtils {
    private static File cacheDir;

    public static void init(Context context) {
        cacheDir = new File(context.getCacheDir(), "chat");
        cacheDir.mkdirs();
    }

    public static File getCacheDir() {
        return cacheDir;
    }
}
