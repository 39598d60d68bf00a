package com.game;

import android.app.Activity;
import android.os.Bundle;

import com.adsdk.Ads_admob;
import com.talmetec.FirebaseStatisticsNew;

/**
 * The game screen. It starts statistics and AdMob, and hands its lifecycle on to the banner.
 */
public class GameActivity extends Activity {

    /**
     * Static so the ad and statistics wrappers can reach the game screen. It holds the last created
     * instance.
     */
    public static GameActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // FirebaseInit reads activity, so it is set first.
        FirebaseStatisticsNew.FirebaseInit();
        Ads_admob.admob_init_oncreate();
        Ads_admob.initBanner();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Ads_admob.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Ads_admob.resume();
    }

    @Override
    protected void onDestroy() {
        Ads_admob.destroy();
        super.onDestroy();
    }
}
