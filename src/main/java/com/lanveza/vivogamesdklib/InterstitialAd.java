/*
 * Loads and shows one interstitial ad at a time, tracking its state with two flags that the
 * listener updates. load() requests a new ad only when none is ready or loading. show() plays a
 * ready ad or otherwise starts a load, and closing an ad triggers the next load so one is usually
 * waiting. All SDK calls run on the UI thread of MainActivity.mContext.
 */
package com.lanveza.vivogamesdklib;

import com.lanveza.vivogamesdklib.utils.TToast;
import com.lanveza.vivogamesdklib.utils.Xlog;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;

public class InterstitialAd {
    private final static String PREV = "[InterstitialAd] - ";

    private VivoInterstitialAd mVivoInterstitialAd;

    private int interAdCnt = 0;
    /**
     * True from the load request until the listener reports ready, failed, shown, clicked or
     * closed; it keeps load() from starting a second request.
     */
    private boolean isInterAdLoading = false;
    public boolean isInterstitialAdReady = false;

    private IAdListener mInterstitialAdListener = new IAdListener() {

        @Override
        public void onAdShow() {
            Xlog.d(PREV, "onAdShow");
            isInterAdLoading = false;
            TToast.show(MainActivity.mContext, "广告展示成功");
        }

        @Override
        public void onAdFailed(VivoAdError error) {
            Xlog.e(PREV, "reason: " + error);
            TToast.show(MainActivity.mContext, "广告加载失败：" + error.getErrorMsg());
            // Clearing both flags lets the next load() or show() retry.
            isInterstitialAdReady = false;
            isInterAdLoading = false;
        }

        @Override
        public void onAdReady() {
            Xlog.d(PREV, "onAdReady");
            isInterstitialAdReady = true;
            isInterAdLoading = false;
            interAdCnt = 0;
        }

        @Override
        public void onAdClick() {
            Xlog.d(PREV, "onAdClick");
            isInterAdLoading = false;
            TToast.show(MainActivity.mContext, "广告被点击");
        }

        @Override
        public void onAdClosed() {
            Xlog.d(PREV, "onAdClosed");
            TToast.show(MainActivity.mContext, "广告关闭");
            isInterAdLoading = false;
            // Preloads the next ad right after this one closes.
            load();
        }
    };

    public void load() {
        MainActivity.mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // No new load starts while an ad is ready or a load is still in flight.
                if (!isInterstitialAdReady && !isInterAdLoading) {
                    Xlog.d(PREV, "onCreate initVideoinitVideo.rewarded_video_id" + AdConfig.REWARD_VIDEO_ID + ",,interstitial_id=" + AdConfig.INTERSTITIAL_ID);

                    /*初始化插屏广告*/
                    InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(AdConfig.INTERSTITIAL_ID);
                    //设置点击跳转网页时，点击浏览器内返回按钮返回的App应用内链接
                    String backUrl = "vivobrowser://browser.vivo.com";
                    String btnName = "testabcdteststststststtsst";
                    BackUrlInfo backUrlInfo = new BackUrlInfo(backUrl, btnName);
                    builder.setBackUrlInfo(backUrlInfo);
                    // Each load replaces the previous ad object with a new one bound to the same
                    // listener.
                    mVivoInterstitialAd = new VivoInterstitialAd(MainActivity.mContext, builder.build(), mInterstitialAdListener);
                    isInterAdLoading = true;
                    mVivoInterstitialAd.load();
                }
            }
        });
    }

    public void show() {
        MainActivity.mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isInterstitialAdReady) {
                    TToast.show(MainActivity.mContext, "showInterstitialAd");
                    // Cleared before showAd so that a repeated show() cannot replay the same ad; a
                    // later call loads a new one instead.
                    isInterstitialAdReady = false;
                    if (mVivoInterstitialAd != null) {
                        mVivoInterstitialAd.showAd();
                    }
                }else{
                    load();
                }
            }
        });
    }

    public boolean isAdReady(){
        // Requires both an ad object and the ready flag, so after destroy() this returns false
        // even if the flag is still set.
        return mVivoInterstitialAd != null && isInterstitialAdReady;
    }

    public void destroy(){
        if (mVivoInterstitialAd != null) {
            mVivoInterstitialAd = null;
        }
    }
}
