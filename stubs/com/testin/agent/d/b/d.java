/* Testin APM SDK stand-in: the cache's limits. */
package com.testin.agent.d.b;

final class d {
    /** Lastsave is uploaded once it holds this many bytes. */
    static final long b = 10 * 1024;
}
