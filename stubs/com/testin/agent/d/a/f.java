/* Testin APM SDK stand-in: posts a body to the upload address over HTTP. */
package com.testin.agent.d.a;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class f {
    /** True on a 2xx answer. */
    public boolean a(String url, String body, boolean json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", json ? "application/json" : "text/plain");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes("UTF-8"));
            }
            return c.getResponseCode() / 100 == 2;
        } catch (IOException ex) {
            com.testin.agent.a.d.a(ex);
            return false;
        }
    }
}
