/*
 * Drives Chat under Robolectric through its own listeners: touches on the record button, and
 * clicks and long clicks on rows, the bar and the popup. After ACTION_DOWN, the test writes fixed
 * bytes into the listener's record file in place of microphone input. Results that arrive later
 * are awaited by polling while idling the main looper. setUp builds a fresh activity and chat for
 * each test.
 */
package com.taldelor.qihoo.layout;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.taldelor.api.Api;
import com.taldelor.api.Session;
import com.taldelor.api.model.Target;
import com.taldelor.api.utils.FileUtils;
import com.taldelor.qihoo.manager.VoiceRecorder;
import com.taldelor.qihoo.model.ChatMessage;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * The bytes written as each recording; the tap test checks that the downloaded cache file
     * holds exactly these.
     */
    private static final byte[] VOICE = {1, 2, 3};
    private Activity activity;
    private Chat chat;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Api api = new Api(activity, "me");
        chat = new Chat(activity, api, new Session(api, "s1"), new Target("you"));
        activity.setContentView(chat);
        shadowOf(getMainLooper()).idle();
    }

    private void touch(int action) {
        // Builds a MotionEvent at (0, 0) with the given action; dispatching it reaches the
        // button's touch listener.
        chat.recordButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    /** Presses the record button; the test stands for the microphone and writes the recording. */
    private void press() throws Exception {
        touch(MotionEvent.ACTION_DOWN);
        // Writes into the recordFile of the touch listener the button holds, that is, the file
        // this press records to.
        Files.write(((VoiceRecordTouchListener) shadowOf(chat.recordButton).getOnTouchListener()).recordFile.toPath(), VOICE);
    }

    private void await(BooleanSupplier done) throws Exception {
        // Polls up to 500 times with 10 ms sleeps (about 5 s), idling the main looper each round
        // so posted callbacks run. The final assert fails the test on timeout.
        for(int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private void record(int count) throws Exception {
        press();
        touch(MotionEvent.ACTION_UP);
        // count is the list size expected after this send; record(2) follows record(1), for
        // example.
        await(() -> chat.messageAdapter.getCount() == count);
    }

    private View row(int index) {
        // Child 1 of the chat is the ListView (child 0 is the bar), and its children are the rows
        // laid out on screen.
        return ((ListView) chat.getChildAt(1)).getChildAt(index);
    }

    @Test
    public void releaseSendsEachRecordingAndTheTimeLimitSendsItOnce() throws Exception {
        record(1);
        record(2);

        press();
        // Reads the static recorder that VoiceRecorder.start stored and fires its info listener
        // with the max-duration code.
        MediaRecorder recorder = ReflectionHelpers.getStaticField(VoiceRecorder.class, "recorder");
        shadowOf(recorder).getInfoListener().onInfo(recorder, MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED, 0);
        // The time limit alone must send the third message.
        await(() -> chat.messageAdapter.getCount() == 3);
        // Releasing afterwards, then a 200 ms wait and an idle, must not send a second copy, so
        // the count stays 3.
        touch(MotionEvent.ACTION_UP);
        Thread.sleep(200);
        shadowOf(getMainLooper()).idle();
        assertEquals(3, chat.messageAdapter.getCount());
    }

    @Test
    public void tapDownloadsAnAttachmentThenOpensItAndOpensItAtOnceWhenCached() throws Exception {
        record(1);
        File file = new File(FileUtils.getCacheDir(), chat.messageAdapter.getMessage(0).fileId);
        ShadowActivity screen = shadowOf(activity);
        row(0).performClick();
        // The first tap opens nothing, because the file is not cached yet; the viewer starts only
        // after the download completes.
        assertNull(screen.peekNextStartedActivity());
        await(() -> screen.peekNextStartedActivity() != null);
        Intent opened = screen.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.fromFile(file), opened.getData());
        // The cached file equals the recorded bytes, so the content that was sent is what the
        // download saved.
        assertArrayEquals(VOICE, Files.readAllBytes(file.toPath()));

        // The second tap finds the file cached, so the viewer opens at once with no wait.
        row(0).performClick();
        assertEquals(Uri.fromFile(file), screen.getNextStartedActivity().getData());
    }

    @Test
    public void longPressMenuRemovesThatMessage() throws Exception {
        record(1);
        record(2);
        ChatMessage first = chat.messageAdapter.getMessage(0);
        // A long press on the second row. Clicking menu item 0 must remove that row's message and
        // keep the first.
        row(1).performLongClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(menu.isShowing());
        shadowOf(menu).clickOnItem(0);
        assertEquals(1, chat.messageAdapter.getCount());
        assertSame(first, chat.messageAdapter.getMessage(0));
    }

    @Test
    public void clearEmptiesTheListAndCloseTakesTheChatOffTheScreen() throws Exception {
        record(1);
        ViewGroup bar = (ViewGroup) chat.getChildAt(0);
        // Bar child 0 is the menu button and child 1 the close button, in the order Chat adds
        // them.
        bar.getChildAt(0).performClick();
        assertTrue(chat.popupPanel.isShowing());
        // The popup's content view is the clear button itself. Clicking it must hide the popup and
        // empty the list.
        chat.popupPanel.getContentView().performClick();
        assertFalse(chat.popupPanel.isShowing());
        assertEquals(0, chat.messageAdapter.getCount());

        bar.getChildAt(1).performClick();
        // Closing detaches the chat, so it has no parent afterwards.
        assertNull(chat.getParent());
    }
}
