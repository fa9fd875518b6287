/*
 * Under Robolectric, builds an activity, shows a Chat for a session named "example", lets queued
 * main-looper work run, and prints the visible view tree with each view's size and text.
 */
package com.taldelor.qihoo.layout;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldelor.api.Api;
import com.taldelor.api.Session;
import com.taldelor.api.model.Target;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Example: puts a Chat for a stand-in session on screen and prints what is shown. */
@RunWith(RobolectricTestRunner.class)
public class ChatExample {
    @Test
    public void showChat() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Api api = new Api(activity, "me");
        Chat chat = new Chat(activity, api, new Session(api, "example"), new Target("friend"));
        activity.setContentView(chat);
        // Idling the main looper runs the posted layout pass, so widths and heights are measured
        // before printing.
        shadowOf(Looper.getMainLooper()).idle();
        print(chat, "");
    }

    private static void print(View view, String indent) {
        // Views that are not VISIBLE are skipped along with their children, so the GONE record
        // indicator does not print.
        if(view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Button extends TextView, so buttons print their labels too.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text + " " + view.getWidth() + "x" + view.getHeight());
        if(view instanceof ViewGroup) {
            for(int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
