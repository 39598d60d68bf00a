/*
 * Hooks the app lifecycle: after the parent's own setup, onCreate registers RealNameSDKManager's
 * activity lifecycle callbacks, and attachBaseContext runs an extra init step that is empty here.
 */
package com.bz.simplesdk.realname;

import android.app.Application;
import android.content.Context;

import com.game.MyApplication;
import com.game.realname.sdk.RealNameSDKManager;

public class FakeApp extends MyApplication {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        attachBaseContextInit(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        onCreateInit(this);
    }

    public static void onCreateInit(Application application) {
        application.registerActivityLifecycleCallbacks(RealNameSDKManager.activityLifecycleCallbacks);
    }

    public static void attachBaseContextInit(Context base) {
        // CP工程的逻辑
    }
}
