package com.adsdk;

public class AdsManager {
    public static String TAG = "AdsManager";

    /**
     * Set by Ads_admob while a rewarded video is on screen, from opened until closed.
     */
    public static boolean isRewardAdShowing = false;

    public static boolean isRewardAdShowing() {
        return isRewardAdShowing;
    }
}
