package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.HttpStandIn;
import standin.NtpStandIn;

/**
 * Starts the game in Robolectric as the launcher does: mvn -q test -Dtest=GameStart.
 * The game's stand-in prints what it receives.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    /** Stands for the certificate the installer put on the package. */
    static final byte[] CERTIFICATE = "stand-in signing certificate".getBytes();

    /** The host's part (certificate, permissions, servers), then the launcher's start. */
    static ActivityController<AppActivity> launch() throws Exception {
        NtpStandIn.start();
        HttpStandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        installed.signatures = new Signature[] {new Signature(CERTIFICATE)};
        shadowOf(app).grantPermissions(installed.requestedPermissions);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, AppActivity.class.getName());
        return Robolectric.buildActivity(AppActivity.class, intent).setup();
    }

    /** The last message of that event the game received, waiting up to 10 s for it. */
    static String await(ToCppEvent event) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (int j = ShadowAppActivity.received.size() - 1; j >= 0; j--) {
                String line = ShadowAppActivity.received.get(j);
                if (line.startsWith(event + " ")) {
                    return line.substring(event.name().length() + 1);
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no " + event + " in " + ShadowAppActivity.received);
    }

    @Test
    public void start() throws Exception {
        launch();
        await(ToCppEvent.ServerTime);
    }
}
