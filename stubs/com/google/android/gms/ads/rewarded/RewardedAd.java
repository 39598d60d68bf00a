/*
 * Stand-in for Google Mobile Ads (the ad service, not served here): only the members that the
 * project calls. It answers later on the main looper, never inside the call; a request whose ad unit
 * ID is empty fails as invalid, any other loads.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class RewardedAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request, final RewardedAdLoadCallback callback) {
        final LoadAdError error = adUnitId == null || adUnitId.isEmpty()
                ? new LoadAdError(1, "Invalid request: no ad unit ID") : null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = error == null;
                if (loaded) {
                    callback.onRewardedAdLoaded();
                } else {
                    callback.onRewardedAdFailedToLoad(error);
                }
            }
        });
    }

    public void show(Activity activity, final RewardedAdCallback callback) {
        if (!loaded) {
            return;
        }
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onRewardedAdOpened();
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onUserEarnedReward(new RewardItem() {
                });
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onRewardedAdClosed();
            }
        });
    }
}
