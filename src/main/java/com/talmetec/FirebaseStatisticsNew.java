/*
 * Sends game analytics events through Firebase Analytics. FirebaseInit must run first, after
 * GameActivity.activity is set, because it creates the shared analytics instance that the other
 * methods use and logs a login event. Callers store the event kind and its parameters with init,
 * then call Statistics. Statistics maps firebase_index and firebase_P1 to an event name and a
 * string taken from the tables here, and reads no other parameter.
 */
package com.talmetec;

import android.os.Bundle;

import com.game.GameActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseStatisticsNew {

    public static FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Looked up by firebase_P1 when firebase_index is 0. A value outside 0 to 19 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String[] mode_name = {"mode0", "mode1", "mode2", "mode3", "mode4","mode5","mode6","mode7","mode8","mode9","mode10","mode11","mode12","mode13","mode14","mode15","mode16","mode17","mode18","mode19"};

    /**
     * Looked up by firebase_P1 when firebase_index is 1, with a valid range of 0 to 15. For
     * example, P1 = 2 logs adIndex with the value A_I_REVIVE.
     */
    public static String[] ad_name = {"0", "A_I_NONE", "A_I_REVIVE", "A_I_GOLDS_500", "A_I_DIAMONDS", "A_I_ITEMS","A_I_ITEMS_SNAKE", "A_I_ITEMS_FRUIT", "A_I_ITEMS_PAIR", "A_I_SKINS", "A_I_REWARD_x2", "x", "x", "x", "x", "x"};


    public static String[] billing_result = {"billing_success", "billing_failed", "init_failed"};
    /**
     * Looked up by firebase_P1 when firebase_index is 1003, with a valid range of 0 to 5.
     */
    public static String[] ad_result = {"banner_ok", "banner_failed", "intertistial_ok", "intertistial_failed", "rewardVideo_ok", "rewardVideo_failed"};


    public static int firebase_index;   //选择的功能状态标签
    public static int firebase_P1;
    public static int firebase_P2;
    public static int firebase_P3;
    public static int firebase_P4;
    public static int firebase_P5;


    public static void FirebaseInit() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(GameActivity.activity);
        loginGame();
    }

    //函数入口
    public static void init(int firebase_index, int firebase_P1, int firebase_P2, int firebase_P3, int firebase_P4, int firebase_P5) {
        FirebaseStatisticsNew.firebase_index = firebase_index;

        FirebaseStatisticsNew.firebase_P1 = firebase_P1;
        FirebaseStatisticsNew.firebase_P2 = firebase_P2;
        FirebaseStatisticsNew.firebase_P3 = firebase_P3;
        FirebaseStatisticsNew.firebase_P4 = firebase_P4;
        FirebaseStatisticsNew.firebase_P5 = firebase_P5;
    }


    public static void loginGame() {
        Bundle bundle = new Bundle();
        bundle.putString("login", "userlogin");
        mFirebaseAnalytics.logEvent("login", bundle);
    }


    public static void Statistics() {
        Bundle bundle = new Bundle();

        // Both switches share one Bundle, but their cases (0, 1 and 1003 here; 2, 3 and 4 below)
        // don't overlap. So each call logs at most one event, and any other index logs nothing.
        switch (firebase_index)
        {
            case 0:
                bundle.putString("mode", mode_name[firebase_P1]);
                mFirebaseAnalytics.logEvent("mode", bundle);
                break;
            case 1003:
                bundle.putString("adresult", ad_result[firebase_P1]);
                mFirebaseAnalytics.logEvent("adresult", bundle);
                break;
            case 1:
                bundle.putString("adIndex", ad_name[firebase_P1]);
                mFirebaseAnalytics.logEvent("adIndex", bundle);
                break;
            default:
                break;
        }

        //第二次过滤
        switch (firebase_index) {

            case 2:
                bundle.putString("loginfacebook", "loginfacebook");
                mFirebaseAnalytics.logEvent("loginfacebook", bundle);
                break;
            case 3:
                bundle.putString("sharedfacebook", "sharedfacebook");
                mFirebaseAnalytics.logEvent("sharedfacebook", bundle);
                break;
            case 4:
                // The level number is appended to the text, so P1 = 7 gives bosslevel7.
                bundle.putString("bosslevel", "bosslevel" + firebase_P1);
                mFirebaseAnalytics.logEvent("bosslevel", bundle);
                break;

            default:
                break;
        }
    }






}
