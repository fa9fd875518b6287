/* Testin APM SDK stand-in: samples what the records carry, at start and then each second. */
package com.testin.agent.d.b;

import com.testin.agent.a.h;
import java.util.Timer;
import java.util.TimerTask;

final class e extends TimerTask {
    private static final e x = new e();
    private boolean on;

    static e a() { return x; }

    synchronized void b() {
        if (!on) {
            run();
            new Timer("Testin-sampler", true).schedule(this, 1000, 1000);
        }
        on = true;
    }

    public void run() {
        h.h.c();
        h.i.c();
    }
}
