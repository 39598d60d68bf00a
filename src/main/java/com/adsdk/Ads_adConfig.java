/*
 * Holds the ad network identifiers as static fields that the ad classes read directly. Ads_admob
 * copies the AdMob interstitial and rewarded arrays into lists and walks them by index after load
 * failures. AppOpenManager takes splash_admob as its unit. The other networks' values sit here
 * beside them.
 */
package com.adsdk;

public class Ads_adConfig {
    /*admob*/
    public static String appID_admob = "YOUR_ADMOB_APP_ID";
    /**
     * Ads_admob starts at index 0 and moves to the next entry after each load failure, stopping at
     * the last one, so with this single entry every retry reuses the same ID. That stop reads this
     * array's length, while the unit comes from the list built in initADuint. Replacing the array
     * without rerunning initADuint can push the index past the list's end.
     */
    public static String interstitialID_admob[] = {
            "YOUR_ADMOB_INTERSTITIAL_ID",//插屏广告
    };
    /**
     * Rewarded-video retries walk this array the same way, and it has the same single-entry result
     * and the same need to rerun initADuint after a change.
     */
    public static String rewardedID_admob[] = {
            "YOUR_ADMOB_REWARDED_ID",//奖励视频广告
    };
    /**
     * initBanner skips the banner only when this is exactly the empty string; any other value is
     * set as the AdView's unit ID.
     */
    public static String bannerID_admob = "x";
    /**
     * AppOpenManager copies this into a static final field when that class is initialized, so
     * reassigning it later has no effect there.
     */
    public static String splash_admob = "YOUR_ADMOB_APP_OPEN_ID";//开屏广告ID
    public static String nativeAD_admob = "x";//信息流ID

    public static String splash_admob_test = "ca-app-pub-3940256099942544/3419835294";
    public static String nativeAD_admob_test = "ca-app-pub-3940256099942544/2247696110";

    /*Facebook*/
    public static String appID_FaceBook = "YOUR_FACEBOOK_APP_ID";
    public static String bannerID_facebook = "YOUR_FACEBOOK_BANNER_ID";// banner广告
    /**
     * Twenty entries: the same five IDs repeated four times in one fixed order, so walking by
     * index meets each ID again every five steps.
     */
    public static String interstitialID_facebook[] = {
            "YOUR_FACEBOOK_INTER_3_ID",
            "YOUR_FACEBOOK_INTER_2_5_ID",
            "YOUR_FACEBOOK_INTER_2_ID",
            "YOUR_FACEBOOK_INTER_NOMAL2_ID",
            "YOUR_FACEBOOK_INTER_NOMAL_ID",
            "YOUR_FACEBOOK_INTER_3_ID",
            "YOUR_FACEBOOK_INTER_2_5_ID",
            "YOUR_FACEBOOK_INTER_2_ID",
            "YOUR_FACEBOOK_INTER_NOMAL2_ID",
            "YOUR_FACEBOOK_INTER_NOMAL_ID",
            "YOUR_FACEBOOK_INTER_3_ID",
            "YOUR_FACEBOOK_INTER_2_5_ID",
            "YOUR_FACEBOOK_INTER_2_ID",
            "YOUR_FACEBOOK_INTER_NOMAL2_ID",
            "YOUR_FACEBOOK_INTER_NOMAL_ID",
            "YOUR_FACEBOOK_INTER_3_ID",
            "YOUR_FACEBOOK_INTER_2_5_ID",
            "YOUR_FACEBOOK_INTER_2_ID",
            "YOUR_FACEBOOK_INTER_NOMAL2_ID",
            "YOUR_FACEBOOK_INTER_NOMAL_ID",

    };
    /**
     * Twenty-four entries: four IDs repeated six times, each recurring every four positions.
     */
    public static String rewardedID_facebook[] = {
            "YOUR_FACEBOOK_VIDEO_3_ID",
            "YOUR_FACEBOOK_VIDEO_2_5_ID",
            "YOUR_FACEBOOK_VIDEO_2_ID",
            "YOUR_FACEBOOK_VIDEO_NOMAL_ID",
            "YOUR_FACEBOOK_VIDEO_3_ID",
            "YOUR_FACEBOOK_VIDEO_2_5_ID",
            "YOUR_FACEBOOK_VIDEO_2_ID",
            "YOUR_FACEBOOK_VIDEO_NOMAL_ID",
            "YOUR_FACEBOOK_VIDEO_3_ID",
            "YOUR_FACEBOOK_VIDEO_2_5_ID",
            "YOUR_FACEBOOK_VIDEO_2_ID",
            "YOUR_FACEBOOK_VIDEO_NOMAL_ID",
            "YOUR_FACEBOOK_VIDEO_3_ID",
            "YOUR_FACEBOOK_VIDEO_2_5_ID",
            "YOUR_FACEBOOK_VIDEO_2_ID",
            "YOUR_FACEBOOK_VIDEO_NOMAL_ID",
            "YOUR_FACEBOOK_VIDEO_3_ID",
            "YOUR_FACEBOOK_VIDEO_2_5_ID",
            "YOUR_FACEBOOK_VIDEO_2_ID",
            "YOUR_FACEBOOK_VIDEO_NOMAL_ID",
            "YOUR_FACEBOOK_VIDEO_3_ID",
            "YOUR_FACEBOOK_VIDEO_2_5_ID",
            "YOUR_FACEBOOK_VIDEO_2_ID",
            "YOUR_FACEBOOK_VIDEO_NOMAL_ID",

    };
    /**
     * Twenty-four entries in four blocks of six: four native_3 IDs, then one 1_5 and one NOMAL.
     */
    public static String nativeID_facebook[] = {
            "YOUR_FACEBOOK_NATIVE_3_ID",
            "YOUR_FACEBOOK_NATIVE_3_ID",
            "YOUR_FACEBOOK_NATIVE_3_ID",
            "YOUR_FACEBOOK_NATIVE_3_ID",
            "YOUR_FACEBOOK_NATIVE_1_5_ID",
            "YOUR_FACEBOOK_NATIVE_NOMAL_ID",
            "YOUR_FACEBOOK_NATIVE_3_ID",
            "YOUR_FACEBOOK_NATIVE_3_ID",
            "YOUR_FACEBOOK_NATIVE_3_ID",
            "YOUR_FACEBOOK_NATIVE_3_ID",
            "YOUR_FACEBOOK_NATIVE_1_5_ID",
            "YOUR_FACEBOOK_NATIVE_NOMAL_ID",
            "YOUR_FACEBOOK_NATIVE_3_ID",
            "YOUR_FACEBOOK_NATIVE_3_ID",
            "YOUR_FACEBOOK_NATIVE_3_ID",
            "YOUR_FACEBOOK_NATIVE_3_ID",
            "YOUR_FACEBOOK_NATIVE_1_5_ID",
            "YOUR_FACEBOOK_NATIVE_NOMAL_ID",
            "YOUR_FACEBOOK_NATIVE_3_ID",
            "YOUR_FACEBOOK_NATIVE_3_ID",
            "YOUR_FACEBOOK_NATIVE_3_ID",
            "YOUR_FACEBOOK_NATIVE_3_ID",
            "YOUR_FACEBOOK_NATIVE_1_5_ID",
            "YOUR_FACEBOOK_NATIVE_NOMAL_ID",

    };

    /**
     * These compile-time constants are inlined into any class that uses them, so editing one
     * requires rebuilding that class.
     */
    public static final String inter_nomal = "YOUR_FACEBOOK_INTER_NOMAL_ID";
    public static final String inter_2 = "YOUR_FACEBOOK_INTER_2_ID";
    public static final String inter_2_5 = "YOUR_FACEBOOK_INTER_2_5_ID";
    public static final String inter_3 = "YOUR_FACEBOOK_INTER_3_ID";
    public static final String inter_nomal2 = "YOUR_FACEBOOK_INTER_NOMAL2_ID";

    public static final String video_nomal = "YOUR_FACEBOOK_VIDEO_NOMAL_ID";
    public static final String video_2 = "YOUR_FACEBOOK_VIDEO_2_ID";
    public static final String video_2_5 = "YOUR_FACEBOOK_VIDEO_2_5_ID";
    public static final String video_3 = "YOUR_FACEBOOK_VIDEO_3_ID";

    public static final String native_nomal = "YOUR_FACEBOOK_NATIVE_NOMAL_ID";
    public static final String native_1_5 = "YOUR_FACEBOOK_NATIVE_1_5_ID";
    public static final String native_3 = "YOUR_FACEBOOK_NATIVE_3_ID";
    public static final String native_4 = "YOUR_FACEBOOK_NATIVE_3_ID";


    /*vungle*/
    public static final String APPID_VUNGLE = "YOUR_VUNGLE_APP_ID";
    public static final String APIID_VUNGLE = "YOUR_VUNGLE_API_ID";
    public static final String APIKEY_VUNGLE = "YOUR_VUNGLE_API_KEY";
    public static final String interstitialID_vungle = "YOUR_VUNGLE_INTERSTITIAL_ID";
    public static final String rewardedID_vungle = "YOUR_VUNGLE_REWARDED_ID";

    /*Unity Ads*/
    public static final String upid_unity = "YOUR_UNITY_UPID";
    public static final String gameID_unity = "YOUR_UNITY_GAME_ID";
    public static final String interstitialID_unity = "virus_Inter";
    public static final String rewardedID_unity = "virus_reward";
    public static final String bannerID_unity = "uBanner";

    public static String your_user_id = "YOUR_FACEBOOK_APP_ID";
    public static String your_reward = "500";
}
