/* Testin APM SDK stand-in: a message of a type and time carrying a cache file's records. */
package com.testin.agent.c;

import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class m {
    private final String t;
    private final long tm;
    private final JSONArray r = new JSONArray();

    public m(String type, long time) { t = type; tm = time; }

    /** Adds content's records, a JSON object a line; false if a line is not one or there are none. */
    public boolean a(String content) {
        try {
            for (String l : content.split("\n")) if (!l.isBlank()) r.put(new JSONObject(l));
            return r.length() > 0;
        } catch (JSONException ex) {
            com.testin.agent.a.d.a(ex);
            return false;
        }
    }

    public String a() { return new JSONObject(Map.of("type", t, "tm", tm, "data", r)).toString(); }
}
