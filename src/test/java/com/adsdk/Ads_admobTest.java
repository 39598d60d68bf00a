/*
 * Drives Ads_admob under Robolectric with a real GameActivity, whose onCreate starts statistics
 * and AdMob and loads the banner. The ad classes here answer on the main looper, never inside the
 * call, so each test advances that looper by hand (idle, runOneTask, runToNextTask) to deliver
 * load, open and close callbacks one step at a time. An empty ad unit ID makes a load fail, which
 * is how failures are forced. Every test starts from resetAds, because the state under test lives
 * in static fields.
 */
package com.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.game.GameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Ads_admobTest {

    /**
     * Ads_admob keeps its state in static fields, which outlive a test: this puts back what the app
     * starts with.
     */
    public static void resetAds() {
        // Single-entry ID lists; a test that needs failures puts an empty ID in their place, which
        // the ad classes here reject.
        Ads_adConfig.interstitialID_admob = new String[]{"YOUR_ADMOB_INTERSTITIAL_ID"};
        Ads_adConfig.rewardedID_admob = new String[]{"YOUR_ADMOB_REWARDED_ID"};
        Ads_adConfig.bannerID_admob = "x";
        Ads_admob.isAdEnabled = true;
        Ads_admob.isInit = false;
        Ads_admob.adView = null;
        Ads_admob.interstitial = null;
        Ads_admob.rewardedAd = null;
        Ads_admob.isBannerLoaded = Ads_admob.isIntertistReady_admob = Ads_admob.isADloaded = false;
        Ads_admob.isAdRewarded = false;
        // These counters start at 1, so a unit's first failure makes its counter 2, as the retry
        // tests expect.
        Ads_admob.bannerDTimes = Ads_admob.interDTimes = Ads_admob.videoDtimes = 1;
        Ads_admob.bannerLoadFailedTimes = Ads_admob.interLoadFailedTimes = Ads_admob.videoLoadFailedTimes = 1;
        AdsManager.isRewardAdShowing = false;
    }

    @Before
    public void setUp() {
        resetAds();
    }

    private static GameActivity startGame() {
        // setup runs create, start and resume; the idle then runs the posted SDK initialisation
        // and the load callbacks.
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return game;
    }

    /**
     * Counts the log lines under this tag whose message equals this one exactly.
     */
    public static int logs(String tag, String message) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) {
                count++;
            }
        }
        return count;
    }

    /**
     * After each failure the next task is the retry, due after the given delay, and it fails again.
     */
    private static void assertRetries(String failureCounter, long... delaysInSeconds) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (long delay : delaysInSeconds) {
            int failures = ReflectionHelpers.getStaticField(Ads_admob.class, failureCounter);
            // The next scheduled task time is on the uptime clock, so subtracting the current
            // uptime gives the pending delay: a 15-second retry must show as 15000 ms.
            assertEquals(delay * 1000, looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis());
            // runToNextTask moves the clock to that task and runs it; the task is the retry, which
            // fails again and raises the counter by one.
            looper.runToNextTask();
            assertEquals(failures + 1, (int) ReflectionHelpers.getStaticField(Ads_admob.class, failureCounter));
        }
    }

    @Test
    public void bannerLoadsHiddenAndShowsOnRequest() {
        startGame();
        assertTrue(Ads_admob.getBannerAdReady());
        // The banner is already attached to the layout but stays GONE until showBanner.
        assertNotNull(Ads_admob.adView.getParent());
        assertEquals(View.GONE, Ads_admob.adView.getVisibility());

        Ads_admob.showBanner();
        assertEquals(View.VISIBLE, Ads_admob.adView.getVisibility());
        Ads_admob.hideBanner();
        assertEquals(View.GONE, Ads_admob.adView.getVisibility());
    }

    @Test
    public void bannerRetriesFailedLoadsWithGrowingDelays() {
        Ads_adConfig.bannerID_admob = "";
        startGame();
        // With an empty banner ID no AdView exists after start.
        assertNull(Ads_admob.adView);

        Ads_admob.loadBanner();
        shadowOf(Looper.getMainLooper()).idle();
        // loadBanner's first failure takes the counter from 1 to 2.
        assertEquals(2, Ads_admob.bannerLoadFailedTimes);
        // The retries then wait 15 s at counts 2 to 6, 45 s at 7 to 12 and 150 s at 13 and 14.
        assertRetries("bannerLoadFailedTimes", 15, 15, 15, 15, 15, 45, 45, 45, 45, 45, 45, 150, 150);
        assertFalse(Ads_admob.getBannerAdReady());
    }

    @Test
    public void interstitialShowsAndReloadsAfterClose() {
        startGame();
        assertTrue(Ads_admob.getIntertistAdReady());

        assertTrue(Ads_admob.showInterstitial());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, logs(AdsManager.TAG, "Admob Interstitial onAdOpened"));
        // Showing consumes the ad: it is not ready and a second show returns false until the
        // reload.
        assertFalse(Ads_admob.getIntertistAdReady());
        assertFalse(Ads_admob.showInterstitial());

        // The reload is due 5 seconds after the close: at 4999 ms nothing is loaded, and one more
        // millisecond runs the load and its callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertFalse(Ads_admob.getIntertistAdReady());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(Ads_admob.getIntertistAdReady());
    }

    @Test
    public void interstitialMovesToTheNextIdAfterFailuresAndStopsAtTheLast() {
        Ads_adConfig.interstitialID_admob = new String[]{"", ""};
        startGame();
        // The first failure, during startGame, makes the counter 2; the next retry makes it 3 and
        // moves interAdIndex to the second ID.
        assertEquals(2, Ads_admob.interLoadFailedTimes);

        shadowOf(Looper.getMainLooper()).runToNextTask();
        assertEquals(3, Ads_admob.interLoadFailedTimes);
        assertEquals(1, Ads_admob.interAdIndex);
        // Retries then wait 15 s at count 3, 30 s at 4 to 6 and 60 s at 7 and 8, and the index
        // stays on the last ID.
        assertRetries("interLoadFailedTimes", 15, 30, 30, 30, 60, 60);
        assertEquals(1, Ads_admob.interAdIndex);
        assertFalse(Ads_admob.getIntertistAdReady());
    }

    @Test
    public void rewardedVideoGivesTheOutcomeToTheGameAndLoadsAnother() {
        startGame();
        assertTrue(Ads_admob.getRewardAdReady());

        Ads_admob.VideoAdShow();
        // runOneTask delivers only the opened callback, so the showing flag can be seen before the
        // close.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(AdsManager.isRewardAdShowing());
        // Kept to prove that the close replaces the rewarded ad with a newly loaded one.
        Object shown = Ads_admob.rewardedAd;
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdsManager.isRewardAdShowing());
        assertEquals(1, logs("SdkManager", "onADSuccess"));
        assertNotSame(shown, Ads_admob.rewardedAd);
        assertTrue(Ads_admob.getRewardAdReady());

        // Closed before the reward was earned.
        Ads_admob.adCallback.onRewardedAdClosed();
        // A second close, with no reward earned since the first, reports failure, so an earned
        // reward does not carry over to the next close.
        assertEquals(1, logs("SdkManager", "onADFail"));
        assertEquals(1, logs("SdkManager", "onADSuccess"));
    }

    @Test
    public void rewardedVideoRetriesFailedLoadsAndASuccessResetsTheCounter() {
        Ads_adConfig.rewardedID_admob = new String[]{""};
        startGame();
        assertFalse(Ads_admob.getRewardAdReady());
        shadowOf(Looper.getMainLooper()).runToNextTask();
        // After startGame's failure and one retry the counter is 3.
        assertEquals(3, Ads_admob.videoLoadFailedTimes);
        // Retries then wait 15 s at count 3, 45 s at 4 to 6 and 150 s at 7.
        assertRetries("videoLoadFailedTimes", 15, 45, 45, 45, 150);

        // A valid ID in the list the loader reads lets the next retry succeed, which must put the
        // counter back to 1.
        Ads_admob.videoAd.set(0, "YOUR_ADMOB_REWARDED_ID");
        shadowOf(Looper.getMainLooper()).runToNextTask();
        assertTrue(Ads_admob.getRewardAdReady());
        assertEquals(1, Ads_admob.videoLoadFailedTimes);
    }

    @Test
    public void adsSwitchedOffShowNothingAndInitialiseNothing() {
        startGame();
        // Switched off after everything has loaded, so each false below comes from the flag and
        // not from a missing ad.
        Ads_admob.isAdEnabled = false;
        assertFalse(Ads_admob.getBannerAdReady());
        assertFalse(Ads_admob.getIntertistAdReady());
        assertFalse(Ads_admob.getRewardAdReady());

        Ads_admob.showBanner();
        assertEquals(View.GONE, Ads_admob.adView.getVisibility());
        assertFalse(Ads_admob.showInterstitial());
        Ads_admob.VideoAdShow();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("SdkManager").isEmpty());
        // The refused show leaves the loaded interstitial unconsumed.
        assertTrue(Ads_admob.interstitial.isLoaded());

        Ads_admob.isInit = false;
        Ads_admob.interstitial = null;
        Ads_admob.admob_init_oncreate();
        Ads_admob.init();
        shadowOf(Looper.getMainLooper()).idle();
        // With the flag off, neither initialisation path sets isInit or creates an interstitial.
        assertFalse(Ads_admob.isInit);
        assertNull(Ads_admob.interstitial);
    }

    @Test
    public void getCurAdUnitPicksTheListByType() {
        Ads_adConfig.interstitialID_admob = new String[]{"inter-0", "inter-1"};
        Ads_adConfig.rewardedID_admob = new String[]{"video-0"};
        // initADuint builds the lists that getCurAdUnit reads from the config arrays, so it runs
        // after they are set.
        Ads_admob.initADuint();
        Ads_admob.interAdIndex = 1;

        assertEquals("inter-1", Ads_admob.getCurAdUnit(0));
        assertEquals("video-0", Ads_admob.getCurAdUnit(1));
        // Any type other than 0 or 1 gives an empty ID.
        assertEquals("", Ads_admob.getCurAdUnit(2));
    }
}
