/* Testin APM SDK stand-in: the SDK's debug log. */
package com.testin.agent.e;

import android.util.Log;

public final class f {
    public static void b(String s) { Log.d("Testin", s); }
}
