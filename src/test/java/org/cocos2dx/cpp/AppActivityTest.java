/*
 * Drives AppActivity, launched through GameStart.launch, and checks what it sends the game
 * (ShadowAppActivity.received), what it reports to UMGameAgent.calls, and its toasts, alarms,
 * notifications and started activities. Matrix posts its answers to the main looper, so tests call
 * idle after a pay or quit before asserting. Waits on other threads poll in 20 ms steps up to 250
 * times, about 5 s. setUp clears the recordings before launching, so each test sees only the
 * messages of its own launch.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.fensaria.Utility.PollingService;
import com.fensaria.herolink.qukong.R;
import com.fensaria.wxapi.WXEntryActivity;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.tencent.mm.WeChat;
import com.umeng.analytics.game.UMGameAgent;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import standin.NtpStandIn;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private static final String PAY = "{\"goods_id\":\"7\",\"goods_name\":\"gem\",\"price\":\"6\",\"shops_id\":\"001\",\"number\":\"1\",\"scene\":\"shop\"}";
    /**
     * The same list object as ShadowAppActivity.received, so clear() here empties that one.
     */
    private static final List<String> received = ShadowAppActivity.received;
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void setUp() throws Exception {
        received.clear();
        UMGameAgent.calls.clear();
        controller = GameStart.launch();
        activity = controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * onEvent entries end with the map's text, so only the event id prefix is matched.
     */
    private static boolean called(String prefix) {
        return UMGameAgent.calls.stream().anyMatch(call -> call.startsWith(prefix));
    }

    private static String last() {
        return received.get(received.size() - 1);
    }

    @Test
    public void startSendsTheGameItsValues() throws Exception {
        // %032x keeps leading zeros: a digest starting with byte 0x0a gives "0a…", where
        // BigInteger.toString(16) would drop the 0.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(GameStart.CERTIFICATE)));
        assertEquals("MD5Check " + md5, received.get(0));
        assertTrue(received.contains("OnCreateValue {\"UsePaySDK\":1}"));
        // The expected version comes from the same property that UMGameAgent.getConfigParams reads
        // for the key HERO_LINK_TRAIL.
        assertTrue(received.contains("CheckValidVersion {\"NowVersion\":\"" + System.getProperty("umeng.config.HERO_LINK_TRAIL") + "\"}"));
        long serverTime = Long.parseLong(GameStart.await(ToCppEvent.ServerTime));
        assertTrue(Math.abs(serverTime - System.currentTimeMillis()) < 1000);
        ScheduledAlarm alarm = shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // 600000 ms is a ten-minute repeat.
        assertEquals(600000, alarm.interval);
        assertEquals("com.fensaria.Utility.PollingService", shadowOf(alarm.operation).getSavedIntent().getAction());
        assertTrue(UMGameAgent.calls.containsAll(Arrays.asList("init", "startLevel Start", "onResume")));
        assertSame(activity, AppActivity.GetActivityObj());
        assertTrue(activity.GetNetworkState());
    }

    @Test
    public void serverTimeIsMinusOneWhenNoServerAnswers() throws Exception {
        // The launch's create and resume are expected to answer ServerTime twice; waiting for both
        // keeps a late answer from landing after the clear below.
        for (int i = 0; i < 250 && received.stream().filter(line -> line.startsWith("ServerTime")).count() < 2; i++) {
            Thread.sleep(20);
        }
        NtpStandIn.stop();
        received.clear();
        // The resume queries again, now with no NTP server to answer.
        controller.pause().resume();
        assertEquals("-1", GameStart.await(ToCppEvent.ServerTime));
        assertTrue(UMGameAgent.calls.containsAll(Arrays.asList("onPause", "onResume")));
    }

    @Test
    public void recoveredApIsNotifiedOnceItsTimeHasPassed() throws Exception {
        // APTime 1 puts the recover time ahead of now; the 1100 ms sleep below gets past it.
        activity.SendStatEventToJava(1, "{\"APTime\":\"1\",\"type\":\"0\"}");
        assertTrue(PollingService.APRecoverDoneTime > System.currentTimeMillis());
        ServiceController<PollingService> service = Robolectric.buildService(PollingService.class).create();
        ShadowNotificationManager notifications = shadowOf(activity.getSystemService(NotificationManager.class));
        service.startCommand(0, 1);
        assertEquals(0, notifications.size());
        Thread.sleep(1100);
        service.startCommand(0, 2);
        service.startCommand(0, 3);
        // Two starts after that time still give a single notification.
        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals(activity.getString(R.string.POLLING_RECOVER), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        idle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void statsReachTheAnalyticsCallsTheirTypesName() {
        activity.SendStatEventToJava(2, "{\"type\":\"1\",\"scene\":\"s1\"}");
        activity.SendStatEventToJava(2, "{\"type\":\"3\",\"scene\":\"s2\"}");
        activity.SendStatEventToJava(3, "{\"type\":\"1\",\"itemid\":\"gem\",\"number\":\"2\",\"price\":\"3\",\"scene\":\"s1\"}");
        activity.SendStatEventToJava(3, "{\"type\":\"4\",\"itemid\":\"gem\",\"number\":\"1\",\"price\":\"3\",\"scene\":\"s1\"}");
        activity.SendStatEventToJava(4, "{\"type\":\"0\",\"map\":\"m1\",\"content\":\"open\"}");
        activity.SendStatEventToJava(5, "{\"type\":\"0\",\"scene\":\"s1\",\"content\":\"boss\"}");
        // Price is a double in UMGameAgent, so "3" shows as 3.0; the bonus entry reads item gem,
        // number 2, price 3.0, then a trigger value of 2.
        assertTrue(UMGameAgent.calls.containsAll(Arrays.asList("finishLevel s1", "failLevel s2", "bonus gem 2 3.0 2", "use gem 1 3.0")));
        assertTrue(called("onEvent SceneLog") && called("onEvent ItemLog") && called("onEvent MapLog") && called("onEvent MainLog"));
    }

    @Test
    public void payBeforeLoginFailsAsAnInvalidToken() {
        // No login has run yet, so Matrix has issued no access token.
        activity.SendMessageToJava(0, PAY);
        idle();
        assertFalse(activity.isAccessTokenValid);
        assertEquals("PayFailed ", last());
        assertEquals("支付失败 1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginKeepsTheUserAndPayIsUnpaidUnlessTheTestPays() throws Exception {
        activity.SendStatEventToJava(0, "{\"type\":\"0\",\"use\":\"5\"}");
        // Idles each round because Matrix posts the login answer to the main looper.
        for (int i = 0; i < 250 && activity.mQihooUserInfo == null; i++) {
            Thread.sleep(20);
            idle();
        }
        // 360001 is the id Matrix.userFor gives for a token it issued.
        assertEquals("360001", activity.mQihooUserInfo.getId());
        assertTrue(called("onEvent Login"));
        activity.SendMessageToJava(0, PAY);
        idle();
        // With a valid token, Matrix answers error_code 1 (unpaid) while its paid flag is false.
        assertEquals("PayFailed ", last());
        assertEquals("支付失败 1", ShadowToast.getTextOfLatestToast());
        assertTrue(called("onEvent PayStart") && called("onEvent PayFail"));
        // paid is a private static flag in Matrix, set through reflection; the finally block
        // clears it, so later tests see billing unpaid again.
        Field paid = Matrix.class.getDeclaredField("paid");
        paid.setAccessible(true);
        paid.set(null, true);
        try {
            activity.SendMessageToJava(0, PAY);
            idle();
        } finally {
            paid.set(null, false);
        }
        assertEquals("PaySuccess ", last());
        assertEquals("支付成功 1", ShadowToast.getTextOfLatestToast());
        // The trailing 5 matches the "use" value sent with the login event.
        assertTrue(UMGameAgent.calls.contains("pay 6.0 gem 1 6.0 5") && called("onEvent PayOK"));
    }

    @Test
    public void secondPayBeforeTheFirstReachesTheSdkAndBadJsonFail() throws Exception {
        // No main-looper work runs until idle() below, so both pays are sent before anything the
        // first one posted has run.
        Thread game = new Thread(() -> {
            activity.SendMessageToJava(0, PAY);
            activity.SendMessageToJava(0, PAY);
        });
        game.start();
        game.join();
        idle();
        assertTrue(ShadowToast.showedToast("支付失敗:前次支付未完成"));
        received.clear();
        // Bad JSON fails at once: exactly one PayFailed line, with no idle needed.
        activity.SendMessageToJava(0, "not json");
        assertEquals(Arrays.asList("PayFailed "), received);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("购买失敗:"));
    }

    @Test
    public void logoutType1QuitsThroughTheSdk() {
        activity.SendStatEventToJava(1, "{\"APTime\":\"0\",\"type\":\"1\"}");
        // Matrix's quit answer ({"quit":true}) is posted to the main looper, so idle runs it
        // before finishing is checked.
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void postToWeiXinSharesThroughWeChat() {
        activity.SendStatEventToJava(6, "{\"content\":\"hello\"}");
        assertEquals("hello", WeChat.received.get(WeChat.received.size() - 1));
        Intent answer = shadowOf(activity).getNextStartedActivity();
        // Resolves only if the manifest declares the WXEntryActivity that WeChat.share targets.
        assertNotNull(activity.getPackageManager().resolveActivity(answer, 0));
        // The intent from WeChat.share carries errCode 0, which is expected to finish the entry
        // activity and toast success.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).create().get();
        assertTrue(entry.isFinishing());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
