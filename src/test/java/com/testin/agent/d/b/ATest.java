/*
 * Checks the APM record cache: when buffered records move into the Lastsave file, when a full
 * Lastsave is uploaded, and that a Tcache file is uploaded unchanged, with HttpStandIn recording
 * each upload body. setUp resets what persists between tests: the cache list, Lastsave,
 * HttpStandIn.apmReceived and h's static flags. Each test calls drain after queuing work, so its
 * assertions see the finished result.
 */
package com.testin.agent.d.b;

import static org.junit.Assert.*;

import com.testin.agent.TestinAgent;
import com.testin.agent.a.h;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.HttpStandIn;

@RunWith(RobolectricTestRunner.class)
public class ATest {
    private a x;
    private File last;

    @Before
    public void setUp() throws Exception {
        HttpStandIn.start();
        HttpStandIn.apmReceived.clear();
        TestinAgent.init(RuntimeEnvironment.getApplication(), "key", "channel");
        x = a.a();
        new File(x.c).mkdirs(); // the cache keeps the folder of its first start
        x.cacheList.clear();
        last = x.d();
        last.delete();
        // Chained assignment sets all three false: no activity in front, no background reporting
        // and no Wi-Fi-only limit.
        h.f = h.a.back = h.a.onlyWifi = false;
    }

    /** Waits for the executor's work and the work that queues. */
    private void drain() throws Exception {
        // Two rounds, so work that tasks of the first round queue while running is also waited
        // for.
        for (int k = 0; k < 2; k++) x.b().submit(() -> {}).get();
    }

    @Test
    public void twentyFirstRecordFlushesTheCacheToLastsave() throws Exception {
        x.a("{\"tm\":1}");
        for (int k = 1; k < 20; k++) x.a("{\"n\":" + k + "}");
        drain();
        // Twenty buffered records are not yet enough to write Lastsave.
        assertFalse(last.exists());
        x.a("{\"tm\":0}");
        drain();
        List<String> l = Files.readAllLines(last.toPath());
        // All 21 records, the twenty-first included, are expected in Lastsave, with the list
        // emptied.
        assertTrue(l.size() == 21 && x.cacheList.isEmpty());
        JSONObject old = new JSONObject(l.get(0)), now = new JSONObject(l.get(20));
        assertEquals("[][]", old.get("iacs") + "" + old.get("tacs")); // no sample is that old
        assertTrue(now.getJSONArray("iacs").length() > 0 && now.getJSONArray("tacs").length() > 0);
    }

    @Test
    public void fullLastsaveIsSentAsSubapmOnlyWhenReportingAllows() throws Exception {
        // The file is the 8 bytes of {"p":1} and its newline plus d.b (10240) spaces, 10248 bytes
        // in all, just over d.b; m.a skips the blank line, so only {"p":1} ends up in the message
        // data.
        Files.writeString(last.toPath(), "{\"p\":1}\n" + " ".repeat((int) d.b));
        h.f = h.a.onlyWifi = true; // on a mobile network
        x.e("");
        drain();
        h.f = h.a.onlyWifi = false; // in the background, not reported there
        x.e("");
        drain();
        assertTrue(last.exists() && HttpStandIn.apmReceived.isEmpty());
        h.a.back = true;
        x.e("");
        drain();
        assertFalse(last.exists());
        JSONObject m = new JSONObject(HttpStandIn.apmReceived.get(0));
        assertEquals("subapm", m.getString("type"));
        assertEquals("[{\"p\":1}]", m.get("data").toString());
    }

    @Test
    public void tcacheIsSentAsItIs() throws Exception {
        h.f = true;
        // The body is not JSON, which m.a rejects, so the test expects the upload to carry the
        // text as it is rather than as a message.
        assertTrue(x.b("raw, not JSON"));
        File t = new File(x.c).listFiles((dir, n) -> n.startsWith("Tcache_"))[0];
        x.c(t.getPath());
        drain();
        assertEquals(List.of("raw, not JSON"), HttpStandIn.apmReceived);
        assertFalse(t.exists());
    }
}
