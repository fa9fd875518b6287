/* Testin APM SDK stand-in: logs the SDK's own errors. */
package com.testin.agent.a;

import android.util.Log;

public final class d {
    public static void a(Throwable t) { Log.w("Testin", "APM error", t); }
}
