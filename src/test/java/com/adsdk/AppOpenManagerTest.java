/*
 * Checks that the app-open ad appears when the whole app comes back from the background, and not
 * on moves between its own activities, over a rewarded video, or when the loaded ad is stale. When
 * the app is visible is learned from ProcessLifecycleOwner, which setUp rebuilds for each test so
 * that only the current application's manager observes it. The manager's decisions are read from
 * its log lines, "Will show ad." and "Can not show ad.", and from its private fields through
 * reflection.
 */
package com.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.game.GameActivity;
import com.game.JudgeInternActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    private AppOpenManager manager;

    @Before
    public void setUp() {
        Ads_admobTest.resetAds();
        // The application builds its manager in onCreate; the test takes that same instance.
        manager = ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "appOpenManager");
        // ProcessLifecycleOwner is one per process, and Robolectric runs each test with a new
        // application in the same process: start it afresh, with this application's manager as its
        // only observer. Robolectric does not install the manifest's content provider that
        // attaches it.
        LifecycleOwner owner = ProcessLifecycleOwner.get();
        // Zero counters, with pause and stop marked as already sent, put the owner in the
        // background state, so the first activity start dispatches ON_START.
        ReflectionHelpers.setField(owner, "mStartedCounter", 0);
        ReflectionHelpers.setField(owner, "mResumedCounter", 0);
        ReflectionHelpers.setField(owner, "mPauseSent", true);
        ReflectionHelpers.setField(owner, "mStopSent", true);
        // A fresh registry drops the observers left by earlier tests' applications.
        ReflectionHelpers.setField(owner, "mRegistry", new LifecycleRegistry(owner));
        owner.getLifecycle().addObserver(manager);
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    }

    private static ActivityController<JudgeInternActivity> startLauncher() {
        return Robolectric.buildActivity(JudgeInternActivity.class).setup();
    }

    /**
     * The user leaves the app and comes back: ProcessLifecycleOwner reports the stop 700 ms after
     * the last activity stops.
     */
    private static void toBackgroundAndBack(ActivityController<?> activity) {
        activity.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        // Restarting the activity brings ON_START to the manager; the idle lets a shown ad open
        // and close.
        activity.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int logs(String message) {
        return Ads_admobTest.logs("AppOpenManager", message);
    }

    @Test
    public void anAdIsShownWhenTheAppComesBackNotWhenTheGameScreenOpens() {
        // With the permission already granted, the launcher goes straight to the game screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<JudgeInternActivity> launcher = startLauncher();
        // At the first start no ad is loaded yet, so the manager refuses and fetches one.
        assertEquals(1, logs("Can not show ad."));
        assertTrue(manager.isAdAvailable());

        Intent intent = shadowOf(launcher.get()).getNextStartedActivity();
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class, intent).setup();
        // Changing activities never takes the process to the background, so no ad is shown.
        launcher.pause().stop().destroy();
        assertEquals(0, logs("Will show ad."));
        Object fetched = ReflectionHelpers.getField(manager, "appOpenAd");

        // Shown over the game screen and dismissed: a new ad is fetched.
        toBackgroundAndBack(game);
        assertEquals(1, logs("Will show ad."));
        // Dismissal starts a new fetch, so the stored ad is a different object.
        assertNotSame(fetched, ReflectionHelpers.getField(manager, "appOpenAd"));
        assertTrue(manager.isAdAvailable());

        // None is shown over another.
        manager.showAdIfAvailable();
        // One task starts the show; the second call, made while it is on screen, is refused.
        shadowOf(Looper.getMainLooper()).runOneTask();
        manager.showAdIfAvailable();
        assertEquals(2, logs("Will show ad."));
        assertEquals(2, logs("Can not show ad."));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void noAdIsShownOverARewardedVideo() {
        ActivityController<JudgeInternActivity> launcher = startLauncher();

        // Sets AdsManager.isRewardAdShowing as an opened video would, and no close follows.
        Ads_admob.adCallback.onRewardedAdOpened();
        toBackgroundAndBack(launcher);
        assertEquals(0, logs("Will show ad."));
        // The refused ad is kept for later.
        assertTrue(manager.isAdAvailable());
    }

    @Test
    public void anAdLoadedFourHoursAgoIsNotShown() {
        ActivityController<JudgeInternActivity> launcher = startLauncher();

        // Four hours back: 4 × 3,600,000 = 14,400,000 ms before now.
        ReflectionHelpers.setField(manager, "loadTime", new Date().getTime() - 4 * 3600000L);
        assertFalse(manager.isAdAvailable());
        toBackgroundAndBack(launcher);
        assertEquals(0, logs("Will show ad."));
        // The stale ad is replaced by a new fetch instead of being shown.
        assertTrue(manager.isAdAvailable());
    }
}
