/*
 * Stand-in for the game's C++ side: a Robolectric shadow (named in robolectric.properties) that
 * implements the native nativeSendMessageToCPP, keeping and printing each message the game receives.
 */
package org.cocos2dx.cpp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(AppActivity.class)
public class ShadowAppActivity extends ShadowActivity {
    /** Each message as "Event message", in the order received. */
    public static final List<String> received = new CopyOnWriteArrayList<String>();

    @Implementation
    protected static void nativeSendMessageToCPP(int event, String message) {
        String line = ToCppEvent.values()[event] + " " + message;
        received.add(line);
        System.out.println("game <- " + line);
    }
}
