/*
 * Drives AdMob banner, interstitial and rewarded-video ads for the game activity through static
 * state shared by every method and callback. admob_init_oncreate copies the configured unit IDs
 * into lists and starts the Mobile Ads SDK once; when that completes, init loads an interstitial
 * and a rewarded ad. The banner loads separately through initBanner. Each format's listener sets a
 * ready flag on success and, on failure, posts a delayed retry whose wait grows with the failure
 * count; interstitial and video retries also advance to the next unit ID. isAdEnabled is checked
 * by the init, show, hide and readiness methods.
 */
package com.adsdk;

import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.game.GameActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.loveplay.aiwan.sdk.SdkManager;

import java.util.ArrayList;

public class Ads_admob {
    /**
     * Added as a test device to banner and interstitial requests only while debugMode is true;
     * rewarded requests never include it.
     */
    public static String deviceID = "YOUR_TEST_DEVICE_ID";        //测试设备ID
    public static boolean debugMode = false;
    public static String TAG = AdsManager.TAG;

    /**
     * Captured from GameActivity.activity when this class loads and refreshed by each
     * admob_init_oncreate call that passes the isAdEnabled check. Ad objects and UI calls use
     * whatever activity is stored here at that moment.
     */
    private static GameActivity activity = GameActivity.activity;
    /**
     * Set only by the rewarded load callback and cleared at the start of every ViedoAdLoad, so it
     * tracks the current rewardedAd object.
     */
    public static boolean isADloaded = false;
    /**
     * Set by onUserEarnedReward and read once at close to choose between SdkManager.onADSuccess
     * and onADFail; it is cleared only on the success path.
     */
    public static boolean isAdRewarded = false;
    /**
     * Becomes true only inside the SDK's initialization callback, so calls made before that
     * callback still reach MobileAds.initialize. The callback's own check keeps init from running
     * twice.
     */
    public static boolean isInit = false;

    public static boolean isIntertistReady_admob = false;
    public static boolean isBannerLoaded = false;
    public static boolean isRewardReady_admob = false;
    public static boolean isNativeAdReady_admob = false;
    /**
     * When false, the readiness getters report false and the init, show and hide methods return at
     * once. Loads already in flight and their delayed retries still run.
     */
    public static boolean isAdEnabled = true;

    public static InterstitialAd interstitial;
    public static RewardedAd rewardedAd;
    public static AdView adView;

    public static ArrayList<String> interAd;
    public static ArrayList<String> videoAd;
    public static int interAdIndex = 0;
    public static int videoAdIndex = 0;

    /**
     * These multiply a 15000 ms retry delay. They and the failure counters start at 1, and a
     * successful load puts them back to 1.
     */
    public static int interDTimes = 1;
    public static int bannerDTimes = 1;
    public static int videoDtimes = 1;
    /**
     * A multiplier changes only when a counter equals an exact threshold (3, 6 or 12). After that
     * the counters keep rising with no further effect until a successful load resets them.
     */
    public static int interLoadFailedTimes = 1;
    public static int bannerLoadFailedTimes = 1;
    public static int videoLoadFailedTimes = 1;


    public static boolean getBannerAdReady() {
        return isBannerLoaded && isAdEnabled;
    }

    public static boolean getIntertistAdReady() {
        return isIntertistReady_admob && isAdEnabled;
    }

    public static boolean getNativeAdReady() {
        return isNativeAdReady_admob && isAdEnabled;
    }

    public static boolean getRewardAdReady() {
        // Unlike the other getters, this also checks the object and isADloaded, which ViedoAdLoad
        // clears before each request, so it stays false while a replacement video loads.
        return rewardedAd != null && isADloaded && isAdEnabled;
    }

    /**
     * initADuint runs before the isInit check, so each call resets both unit indices to 0 even
     * once the SDK is up. Ad loads start only from the first initialization callback.
     */
    public static void admob_init_oncreate() {
        // 若广告被屏蔽，直接返回
        if (!isAdEnabled){
            return;
        }
        activity = GameActivity.activity;
        initADuint();
        if (isInit) {
            return;
        }
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                if (!isInit) {
                    Log.e(TAG, "Admob MobileAds initialize ok");
                    init();
                }
                isInit = true;
            }
        });
    }

    /**
     * Builds new lists and resets the indices together. With the one-entry config, index 0 is the
     * only valid position in each list.
     */
    public static void initADuint() {
        interAdIndex = 0;
        videoAdIndex = 0;
        interAd = new ArrayList<String>();
        videoAd = new ArrayList<String>();
        interAd.clear();
        videoAd.clear();
        for (int i = 0; i < Ads_adConfig.interstitialID_admob.length; i++) {
            interAd.add(Ads_adConfig.interstitialID_admob[i]);
        }
        for (int k = 0; k < Ads_adConfig.rewardedID_admob.length; k++) {
            videoAd.add(Ads_adConfig.rewardedID_admob[k]);
        }
    }

    /**
     * 插屏广告是 （type = 0）；视频广告是 （type = 1）；
     */
    public static String getCurAdUnit(int type) {
        // interAd and videoAd must already be built by initADuint. The failure paths keep each
        // index below its array's length, so a list shorter than its array would throw here. Any
        // type other than 0 or 1 gets an empty string.
        if (type == 0) {
            return interAd.get(interAdIndex);
        } else if (type == 1) {
            return videoAd.get(videoAdIndex);
        }
        return "";
    }

    /****************************初始化****************************/
    public static void init() {
        // 若广告被屏蔽，直接返回
        if (!isAdEnabled){
            return;
        }
        InterstitialInit();
        VideoAdInit();
    }

    /****************************Banner广告模块****************************/
    public static void initBanner() {
        if (Ads_adConfig.bannerID_admob.equals("")) {
            return;
        }
        loadBanner();
    }

    public static void loadBanner() {
        // The view is created and attached once per game screen, until destroy. Later calls just
        // send a new request on the same view.
        if (adView == null) {
            try {
                //设置广告位置
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.BOTTOM | Gravity.CENTER;//底部 水平居中
                adView = new AdView(activity);
                adView.setAdSize(AdSize.SMART_BANNER);//SMART_BANNER:自适应大小
                adView.setAdUnitId(Ads_adConfig.bannerID_admob);
                activity.addContentView(adView, params);
            } catch (Exception ex) {
                Log.e(TAG, ex.toString());
            }
        }
        //请求广告
        AdRequest adRequest;
        if (debugMode)
            adRequest = new AdRequest.Builder().addTestDevice(deviceID).build();
        else
            adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        //广告事件
        adView.setAdListener(new AdListener() {
            //广告成功加载
            @Override
            public void onAdLoaded() {
                isBannerLoaded = true;
                Log.e(TAG, "admob banner onAdLoaded");
                bannerLoadFailedTimes = 1;//重置失败计次
                bannerDTimes = 1;
            }

            //广告加载失败
            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                Log.e(TAG, "Admob banner load failed,errorCode = " + errorCode.getMessage());
                // Retries happen only while no banner has loaded on this view. The count rises
                // after scheduling, so failures 1-5 wait 15 s, failures 6-11 wait 45 s, and
                // failure 12 onward waits 150 s.
                if (!isBannerLoaded) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadBanner();
                        }
                    }, bannerDTimes * 15000);
                    bannerLoadFailedTimes++;
                    if (bannerLoadFailedTimes==6){
                        bannerDTimes = 3;
                    }else if (bannerLoadFailedTimes==12){
                        bannerDTimes = 10;
                    }
                }
            }

            @Override
            public void onAdOpened() {
                //广告展示
            }

            @Override
            public void onAdClicked() {
                //广告点击
                Log.e(" Admob banner ", "onAdClicked");
            }

            //离开应用
            @Override
            public void onAdLeftApplication() {
                Log.e(TAG, "Admob banner onAdLeftApplication");
            }

            //广告关闭
            @Override
            public void onAdClosed() {
                Log.e(TAG, "Admob banner onAdClosed");
            }

            @Override
            public void onAdImpression() {
            }
        });

        adView.setBackgroundColor(0x00ffffff);//透明背景
        adView.setAlpha(1);//这里是设置透明度的 0~1  0全透明 1为不透明
        // Each load, retries included, ends by hiding the view, so a banner stays invisible until
        // showBanner runs afterwards.
        adView.setVisibility(View.GONE);//默认隐藏
    }

    public static void pause() {
        if (adView != null) {
            Log.i(TAG, "adview.pause");
            adView.pause();
        }
    }

    /**
     * Clearing isBannerLoaded along with the view lets the next loadBanner create and attach a
     * fresh AdView, and it re-enables that view's failure retries.
     */
    public static void destroy() {
        if (adView != null) {
            Log.i(TAG, "adview.destroy");
            adView.destroy();
            adView = null;
            isBannerLoaded = false;
        }
    }

    public static void resume() {
        if (adView != null) {
            Log.i(TAG, "adview.resume");
            adView.resume();
        }
    }

    //显示banner
    public static void showBanner() {
        // 若广告被屏蔽，直接返回
        if (!isAdEnabled){
            return;
        }
        // Both the view change and the null check run in the posted task, so a destroy that lands
        // first turns it into a no-op.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adView != null) {
                    adView.setBackgroundColor(0x00ffffff);//透明背景
                    adView.setAlpha(1);//这里是设置透明度的 0~1  0全透明 1为不透明
                    adView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //隐藏banner
    public static void hideBanner() {
        // 若广告被屏蔽，直接返回
        if (!isAdEnabled){
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adView != null) {
                    adView.setVisibility(View.GONE);//view隐藏
                }
            }
        });
    }

    /****************************插屏广告****************************/
    public static void InterstitialInit() {
        // Each call builds a new InterstitialAd for the unit at interAdIndex, gives it its own
        // listener and sends the first request through loadInterstitialAd.
        if (interstitial != null) {
            interstitial = null;
        }
        interstitial = new InterstitialAd(activity);
        //设置广告单元ID
        interstitial.setAdUnitId(getCurAdUnit(0));
        //广告事件
        interstitial.setAdListener(new AdListener() {
            //广告成功加载(加载失败时不回调)
            @Override
            public void onAdLoaded() {
                isIntertistReady_admob = true;
                interLoadFailedTimes = 1;//重置失败计次
                interDTimes = 1;
                Log.e(TAG, "Admob Interstitial onAdLoaded");
            }

            //广告加载失败
            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                Log.e(TAG, "Admob Interstitial onAdFailedToLoad,error = " + errorCode.getMessage());
                isIntertistReady_admob = false;//广告未准备好
                // The retry advances to the next unit and rebuilds the ad object, unlike the close
                // path, which reloads the same object. The count rises after the delay is chosen,
                // so failures 1-2 wait 15 s, failures 3-5 wait 30 s, and failure 6 onward waits 60
                // s.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        interAdIndex++;
                        if (interAdIndex >= Ads_adConfig.interstitialID_admob.length) {
                            interAdIndex = Ads_adConfig.interstitialID_admob.length - 1;
                        }
                        if (interstitial != null) {
                            interstitial = null;
                        }
                        InterstitialInit();
                    }
                }, interDTimes * 15000);//延迟加载
                interLoadFailedTimes++;//失败次数
                if (interLoadFailedTimes==3){
                    interDTimes = 2;
                }else if (interLoadFailedTimes==6){
                    interDTimes = 4;
                }
            }

            @Override
            public void onAdOpened() {
                //广告展示
                Log.e(TAG, "Admob Interstitial onAdOpened");
            }

            @Override
            public void onAdClicked() {
                //广告点击
                Log.e(TAG, "Admob Interstitial onAdClicked");
            }

            //广告关闭
            @Override
            public void onAdClosed() {
                isIntertistReady_admob = false;//广告未准备好
                // After a close, the next request goes out 5 s later on the same object, and the
                // ready flag stays false until that load succeeds.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadInterstitialAd();//请求广告
                    }
                }, 5000);//延迟加载
            }

            //离开应用
            @Override
            public void onAdLeftApplication() {
                Log.e(TAG, "Admob Interstitial onAdLeftApplication");
            }

            //曝光
            @Override
            public void onAdImpression() {
                Log.e(TAG, "Admob Interstitial onAdImpression");
            }

        });
        loadInterstitialAd();//请求广告
    }

    public static void loadInterstitialAd() {
        // Returns without a request when there is no object, a request is pending or an ad is
        // already loaded, so repeated calls do not stack requests.
        if (interstitial == null
                || interstitial.isLoading()
                || interstitial.isLoaded())
            return;
        if (debugMode)
            interstitial.loadAd(new AdRequest.Builder().addTestDevice(deviceID).build());
        else
            interstitial.loadAd(new AdRequest.Builder().build());
    }

    public static boolean showInterstitial() {
        // 若广告被屏蔽，直接返回
        if (!isAdEnabled){
            return false;
        }
        // Returns true once the show is posted to the UI thread, before the ad appears. The ready
        // flag is cleared only when the ad closes.
        if (interstitial != null && interstitial.isLoaded()) {
            Log.e(TAG, "Admob Interstitial is showing");
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    interstitial.show();
                }
            });
            return true;
        }
        return false;
    }

    /****************************视频广告****************************/
    public static void VideoAdInit() {
        ViedoAdLoad();//请求广告
    }

    public static void ViedoAdLoad() {
        // Clears the loaded flag before replacing rewardedAd, so getRewardAdReady is false for the
        // whole reload.
        isADloaded = false;
        rewardedAd = new RewardedAd(activity, getCurAdUnit(1));

        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
    }

    public static void VideoAdShow() {
        // 若广告被屏蔽，直接返回
        if (!isAdEnabled){
            return;
        }
        // When no video is loaded this does nothing and gives the caller no sign of it;
        // getRewardAdReady is the way to know beforehand.
        if (null != rewardedAd && rewardedAd.isLoaded()) {
            rewardedAd.show(activity, adCallback);
        }
    }

    static RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
        @Override
        public void onRewardedAdLoaded() {
            isADloaded = true;
            videoLoadFailedTimes = 1;//重置失败计次
            videoDtimes = 1;
        }

        @Override
        public void onRewardedAdFailedToLoad(LoadAdError adError) {
            isADloaded = false;
            // As on the interstitial path, the retry moves to the next rewarded unit, stopping at
            // the last, and builds a new RewardedAd. Failures 1-2 wait 15 s, failures 3-5 wait 45
            // s, and failure 6 onward waits 150 s.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    videoAdIndex++;
                    if (videoAdIndex >= Ads_adConfig.rewardedID_admob.length) {
                        videoAdIndex = Ads_adConfig.rewardedID_admob.length - 1;
                    }
                    ViedoAdLoad();
                }
            }, videoDtimes * 15000);
            videoLoadFailedTimes++;
            if (videoLoadFailedTimes==3){
                videoDtimes = 3;
            }else if (videoLoadFailedTimes==6){
                videoDtimes = 10;
            }
        }
    };
    static RewardedAdCallback adCallback = new RewardedAdCallback() {
        // AppOpenManager checks AdsManager.isRewardAdShowing() before showing an app open ad, so
        // this flag marks the time the rewarded ad is on screen.
        @Override
        public void onRewardedAdOpened() {
            // Ad opened.
            AdsManager.isRewardAdShowing = true;
        }

        @Override
        public void onRewardedAdClosed() {
            // Ad closed.
            AdsManager.isRewardAdShowing = false;
            // onUserEarnedReward sets the flag while the ad is open, so it decides the outcome:
            // true reports success and clears the flag, while false reports failure. The next
            // video load starts right after, in either case.
            if (isAdRewarded) {
                SdkManager.onADSuccess();
                isAdRewarded = false;
                Log.e(TAG, "Admob video onRewardedAdClosed SdkManager.onADSuccess ()");
            } else {
                SdkManager.onADFail();
                Log.e(TAG, "Admob video onRewardedAdClosed SdkManager.onADFail ()");
            }
            ViedoAdLoad();
        }

        @Override
        public void onUserEarnedReward(@NonNull RewardItem reward) {
            // User earned reward.
            isAdRewarded = true;
        }

        // A failed show sends nothing to SdkManager and leaves isRewardAdShowing untouched, since
        // onRewardedAdOpened never ran.
        @Override
        public void onRewardedAdFailedToShow(AdError adError) {
            // Ad failed to display
        }
    };

}
