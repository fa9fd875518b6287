/* Testin APM SDK stand-in: writes the cache's records to Lastsave, a line each, and empties the list. */
package com.testin.agent.d.b;

final class c implements Runnable {
    private final a x;

    c(a x) { this.x = x; }

    @SuppressWarnings("unchecked")
    public void run() {
        synchronized (x) {
            if (x.e(String.join("\n", x.cacheList) + "\n")) x.cacheList.clear();
        }
    }
}
