/* Testin APM SDK stand-in: makes the cache's named worker threads. */
package com.testin.agent.d.a;

import java.util.concurrent.ThreadFactory;

public final class e implements ThreadFactory {
    public Thread newThread(Runnable r) { return new Thread(r, "Testin-APM"); }
}
