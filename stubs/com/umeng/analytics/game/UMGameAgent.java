/*
 * Stand-in for Umeng's game analytics agent (the served jars lack getConfigParams): it keeps and logs
 * each call; an online parameter is answered from the system property umeng.config.<key>, null if unset.
 */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class UMGameAgent {
    /** Each call as "name arguments", in order. */
    public static final List<String> calls = new CopyOnWriteArrayList<String>();

    private static void keep(String call) {
        calls.add(call);
        Log.i("UMGameAgent", call);
    }

    public static void setDebugMode(boolean debug) {
        keep("setDebugMode " + debug);
    }

    public static void init(Context context) {
        keep("init");
    }

    public static void startLevel(String level) {
        keep("startLevel " + level);
    }

    public static void finishLevel(String level) {
        keep("finishLevel " + level);
    }

    public static void failLevel(String level) {
        keep("failLevel " + level);
    }

    public static void pay(double money, String item, int number, double price, int source) {
        keep("pay " + money + " " + item + " " + number + " " + price + " " + source);
    }

    public static void bonus(String item, int number, double price, int trigger) {
        keep("bonus " + item + " " + number + " " + price + " " + trigger);
    }

    public static void use(String item, int number, double price) {
        keep("use " + item + " " + number + " " + price);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        keep("onEvent " + eventId + " " + map);
    }

    public static void onResume(Context context) {
        keep("onResume");
    }

    public static void onPause(Context context) {
        keep("onPause");
    }

    /**
     * Umeng's agent answers from parameters configured online and fetched from its servers; this
     * stub reads no network and depends only on the JVM's system properties.
     */
    public static String getConfigParams(Context context, String key) {
        return System.getProperty("umeng.config." + key);
    }
}
