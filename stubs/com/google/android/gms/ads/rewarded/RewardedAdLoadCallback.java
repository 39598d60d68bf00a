/*
 * Stand-in for Google Mobile Ads (the ad service, not served here): only the members that the
 * project calls. It answers later on the main looper, never inside the call; a request whose ad unit
 * ID is empty fails as invalid, any other loads.
 */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(LoadAdError adError) {
    }
}
