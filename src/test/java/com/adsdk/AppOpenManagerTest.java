package com.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.game.JudgeInternActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    private AppOpenManager manager;

    @Before
    public void setUp() {
        Ads_admobTest.resetAds();
        manager = ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "appOpenManager");
    }

    private static Activity startActivity() {
        return Robolectric.buildActivity(JudgeInternActivity.class).setup().get();
    }

    private static int logs(String message) {
        return Ads_admobTest.logs("AppOpenManager", message);
    }

    @Test
    public void firstStartFetchesALaterStartShowsAndNoneIsShownOverAnother() {
        startActivity();
        assertEquals(1, logs("Can not show ad."));
        Object fetched = ReflectionHelpers.getField(manager, "appOpenAd");
        assertNotNull(fetched);

        Activity activity = startActivity();
        assertEquals(1, logs("Will show ad."));
        // Shown and dismissed while the activity started: a new ad is fetched.
        assertNotSame(fetched, ReflectionHelpers.getField(manager, "appOpenAd"));
        assertTrue(manager.isAdAvailable());

        manager.showAdIfAvailable();
        shadowOf(Looper.getMainLooper()).runOneTask();
        manager.onActivityStarted(activity);
        assertEquals(2, logs("Will show ad."));
        assertEquals(2, logs("Can not show ad."));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void noAdIsShownOverARewardedVideo() {
        startActivity();

        Ads_admob.adCallback.onRewardedAdOpened();
        startActivity();
        assertEquals(0, logs("Will show ad."));
        assertTrue(manager.isAdAvailable());
    }

    @Test
    public void anAdLoadedFourHoursAgoIsNotShown() {
        startActivity();

        ReflectionHelpers.setField(manager, "loadTime", new Date().getTime() - 4 * 3600000L);
        assertFalse(manager.isAdAvailable());
        startActivity();
        assertEquals(0, logs("Will show ad."));
        assertTrue(manager.isAdAvailable());
    }
}
