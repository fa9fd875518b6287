/* Testin APM SDK stand-in: the reporting settings, the in-front flag and the samplers. */
package com.testin.agent.a;

import java.util.LinkedList;
import java.util.function.LongSupplier;
import org.json.JSONArray;

public final class h {
    /** Both off unless set. */
    public static final class C {
        public boolean back, onlyWifi;
        public boolean isReportOnBack() { return back; }
        public boolean isReportOnlyWifi() { return onlyWifi; }
    }

    /** Keeps one quantity's last 10 samples. */
    public static final class S {
        private final LongSupplier q;
        private final LinkedList<long[]> s = new LinkedList<long[]>();
        S(LongSupplier q) { this.q = q; }

        public synchronized void c() {
            s.add(new long[] {System.currentTimeMillis(), q.getAsLong()});
            if (s.size() > 10) s.remove();
        }

        /** Values of those taken by time. */
        public synchronized String a(long time) {
            JSONArray r = new JSONArray();
            for (long[] x : s) if (x[0] <= time) r.put(x[1]);
            return r.toString();
        }
    }

    public static final C a = new C();
    /** Whether an activity of the app is in front. */
    public static volatile boolean f;
    /** Active threads ("tacs"), heap in use in KB ("iacs"). */
    public static final S h = new S(Thread::activeCount),
            i = new S(() -> (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) >> 10);
}
