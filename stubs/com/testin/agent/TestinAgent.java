/*
 * Testin APM SDK stand-in: the agent's entry. It sets the cache's folder and upload address (property
 * testin.upload.url), follows whether an activity is in front, and starts the cache.
 */
package com.testin.agent;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import com.testin.agent.a.h;
import com.testin.agent.d.ApmConfig;
import com.testin.agent.e.g;

public final class TestinAgent {
    public static void init(Context context, String appKey, String channel) {
        ApmConfig.dataDir = context.getFilesDir().getPath();
        ApmConfig.uploadUrl = System.getProperty("testin.upload.url");
        Context app = context.getApplicationContext();
        // Each new activity inits again; the application's callbacks are registered once.
        if (g.c != app) {
            g.c = app;
            ((Application) g.c).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public void onActivityResumed(Activity x) { h.f = true; }
                public void onActivityPaused(Activity x) { h.f = false; }
                public void onActivityCreated(Activity x, Bundle s) {}
                public void onActivityStarted(Activity x) {}
                public void onActivityStopped(Activity x) {}
                public void onActivitySaveInstanceState(Activity x, Bundle s) {}
                public void onActivityDestroyed(Activity x) {}
            });
        }
        com.testin.agent.d.b.a.a();
    }
}
