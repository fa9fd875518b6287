/* Testin APM SDK stand-in: the cache's place and upload address, set by TestinAgent.init. */
package com.testin.agent.d;

public final class ApmConfig {
    /** The folder holding the Testin folder. */
    public static String dataDir;
    public static String uploadUrl;
}
