/* Testin APM SDK stand-in: the network state and file reading. */
package com.testin.agent.e;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class g {
    /** Set by TestinAgent.init. */
    public static Context c;

    /** Whether the active network is a connected Wi-Fi. */
    public static boolean h() {
        NetworkInfo n = ((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return n != null && n.isConnected() && n.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** The file's text, null if it cannot be read. */
    public static String a(String path) {
        try {
            return Files.readString(Paths.get(path));
        } catch (IOException ex) {
            com.testin.agent.a.d.a(ex);
            return null;
        }
    }
}
