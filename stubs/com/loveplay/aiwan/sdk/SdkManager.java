/*
 * Stand-in for the game's own side of the rewarded video (the game engine is not here): it only
 * logs, under the tag SdkManager, the outcome that it is given.
 */
package com.loveplay.aiwan.sdk;

import android.util.Log;

public class SdkManager {
    public static void onADSuccess() {
        Log.i("SdkManager", "onADSuccess");
    }

    public static void onADFail() {
        Log.i("SdkManager", "onADFail");
    }
}
