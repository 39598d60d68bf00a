package com.game;

import android.app.Application;

import com.adsdk.AppOpenManager;

public class MyApplication extends Application {

    private AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // The manager registers itself for activity callbacks and fetches its first ad on the
        // first activity start.
        appOpenManager = new AppOpenManager(this);
    }
}
