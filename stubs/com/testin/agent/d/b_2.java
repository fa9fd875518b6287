/* Testin APM SDK stand-in: the cache's place and upload address, set by TestinAgent.init. */
package com.testin.agent.d;

public final class b_2 {
    /** The folder holding the Testin folder. */
    public static String a;
    public static String c_3;
}
