/* Testin APM SDK stand-in: the cache's upload of one file. */
package com.testin.agent.d.b;

final class b implements Runnable {
    private final a x;
    private final String p;

    b(a x, String path) { this.x = x; p = path; }

    public void run() { x.d(p); }
}
