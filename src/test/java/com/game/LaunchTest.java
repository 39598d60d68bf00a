/*
 * Checks the app's start under Robolectric: that the application registers its activity callbacks,
 * that the launcher asks for storage permission and then opens the game screen whatever the
 * answer, and that the game screen starts statistics and all three ad kinds and passes pause and
 * destroy on to the banner. Ad state is static, so setUp resets it first.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.adsdk.Ads_admob;
import com.adsdk.Ads_admobTest;
import com.adsdk.AppOpenManager;
import com.bz.simplesdk.realname.FakeApp;
import com.game.realname.sdk.RealNameSDKManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() {
        Ads_admobTest.resetAds();
    }

    @Test
    public void appRegistersTheRealNameCallbacksAndTheAppOpenManager() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof FakeApp);
        // Application keeps the registered callbacks in this private list; reading it shows what
        // registerActivityLifecycleCallbacks received.
        List<Application.ActivityLifecycleCallbacks> callbacks =
                ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        assertTrue(callbacks.contains(RealNameSDKManager.activityLifecycleCallbacks));
        assertTrue(callbacks.contains(ReflectionHelpers.<AppOpenManager>getField(app, "appOpenManager")));
    }

    @Test
    public void launcherAsksForStorageAndOpensTheGameWhateverTheAnswer() {
        // Each round builds a new launcher; the permission is not granted in the loop, so each one
        // asks again.
        for (int answer : new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED}) {
            JudgeInternActivity launcher = Robolectric.buildActivity(JudgeInternActivity.class).setup().get();
            ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
            // The request code that the answer must carry back.
            assertEquals(0x400, request.requestCode);
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
            // Until the user answers, only the permission dialog is open.
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(launcher).getNextStartedActivity().getAction());
            // getNextStartedActivity took the dialog intent, so nothing else was started.
            assertNull(shadowOf(launcher).peekNextStartedActivity());

            // The answer is handed over as the system would; the idle runs any start that the
            // launcher posts.
            launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answer});
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(launcher).getNextStartedActivity();
            assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
            // The launcher finishes itself after starting the game.
            assertTrue(launcher.isFinishing());
        }

        // Already granted: the game opens without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JudgeInternActivity launcher = Robolectric.buildActivity(JudgeInternActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With the permission held, no request is made.
        assertNull(shadowOf(launcher).getLastRequestedPermission());
        assertEquals(GameActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gameScreenStartsStatisticsAndAds() {
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // onCreate stored this instance in the static field that the wrappers read.
        assertEquals(game.get(), GameActivity.activity);
        // FirebaseInit logs a login event under the FirebaseAnalytics tag.
        assertTrue(Ads_admobTest.logs("FirebaseAnalytics", "login login=userlogin") > 0);
        assertTrue(Ads_admob.isInit);
        assertTrue(Ads_admob.getBannerAdReady());
        assertTrue(Ads_admob.getIntertistAdReady());
        assertTrue(Ads_admob.getRewardAdReady());

        // Pausing and destroying the screen must reach the banner, which logs each step under
        // Ads_admob.TAG.
        game.pause().stop().destroy();
        assertTrue(Ads_admobTest.logs(Ads_admob.TAG, "adview.pause") > 0);
        assertTrue(Ads_admobTest.logs(Ads_admob.TAG, "adview.destroy") > 0);
    }
}
