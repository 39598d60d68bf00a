/*
 * Stand-in for Google Mobile Ads (the ad service, not served here): only the members that the
 * project calls. It answers later on the main looper, never inside the call; a request whose ad unit
 * ID is empty fails as invalid, any other loads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        final LoadAdError error = adUnitId == null || adUnitId.isEmpty()
                ? new LoadAdError(1, "Invalid request: no ad unit ID") : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener == null) {
                    return;
                }
                if (error != null) {
                    adListener.onAdFailedToLoad(error);
                } else {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        adListener = null;
    }
}
