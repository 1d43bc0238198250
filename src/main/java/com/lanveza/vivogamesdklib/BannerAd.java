/*
 * Shows one banner ad in the shared MainActivity container. The constructor builds the request
 * parameters once. Each show() then destroys the previous banner, creates a new one with the
 * shared listener, empties the container and adds the new view docked to the top or bottom. All
 * view work is posted to the UI thread of MainActivity.mContext, so that field must be set before
 * any method here runs.
 */
package com.lanveza.vivogamesdklib;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.lanveza.vivogamesdklib.utils.TToast;
import com.lanveza.vivogamesdklib.utils.UIUtils;
import com.lanveza.vivogamesdklib.utils.Xlog;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;

public class BannerAd {
    private static final String PREV = "[BannerAd] - ";

    private VivoBannerAd vivoBannerAd;
    private BannerAdParams adParams;
    /**
     * Static, so every BannerAd instance reports to this one listener; its callbacks only log and
     * toast through MainActivity.mContext.
     */
    private static IAdListener bannerAdListener = new IAdListener() {

        @Override
        public void onAdShow() {
            Xlog.d(PREV, "onAdShow");
        }

        @Override
        public void onAdFailed(VivoAdError error) {
            Xlog.e(PREV, "onAdFailed, error:" + error);
            TToast.show(MainActivity.mContext, error.toString());
        }

        @Override
        public void onAdReady() {
            TToast.show(MainActivity.mContext, "Banner准备就绪");
            Xlog.d(PREV, "onAdReady");
        }

        @Override
        public void onAdClick() {
            Xlog.d(PREV, "onAdClick");
        }

        @Override
        public void onAdClosed() {
            Xlog.d(PREV, "onAdClosed");
        }
    };

    public BannerAd() {
        init();
    }

    /**
     * Builds adParams once, and every banner that show() creates reuses it, so changing the
     * refresh interval or back link here affects all later banners.
     */
    private void init() {
        BannerAdParams.Builder builder = new BannerAdParams.Builder(AdConfig.BANNER_ID);
        //1.设置自动刷新时间间隔
        int seconds = 31;
        builder.setRefreshIntervalSeconds(seconds);
        //2.设置点击跳转网页时，点击浏览器内返回按钮返回的App应用内链接
        String backUrl = "";
        String btnName = "Banner";
        BackUrlInfo backUrlInfo = new BackUrlInfo(backUrl, btnName);
        builder.setBackUrlInfo(backUrlInfo);
        adParams = builder.build();
    }

    public void show(final int pos) {
        MainActivity.mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new ad object is created on every call; the previous vivoBannerAd is destroyed
                // first.
                destroy();
                vivoBannerAd = new VivoBannerAd(MainActivity.mContext, adParams, bannerAdListener);

                // This runnable is already on the UI thread, so runOnUiThread inside close() runs
                // at once and the container is emptied before the new view is added below.
                close();

                if (vivoBannerAd != null) {
                    View adView = vivoBannerAd.getAdView();
                    if (adView != null) {
                        //使用UIUtils获取的宽度作为Banner宽度
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UIUtils.getBannerWidthInPx(MainActivity.mContext), LinearLayout.LayoutParams.WRAP_CONTENT);
                        adView.setLayoutParams(layoutParams);

                        MainActivity.mContainer.addView(adView);

                        // A pos of 1 docks the banner to the bottom; any other value, including 0
                        // or negatives, docks it to the top.
                        if(pos == 1)
                            MainActivity.mContainer.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                        else
                            MainActivity.mContainer.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                    }
                }
            }
        });
    }

    public void close() {
        MainActivity.mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (MainActivity.mContainer != null) {
                    MainActivity.mContainer.removeAllViews();
                }
            }
        });
    }

    /**
     * Does not touch the container; call close() as well to take the banner view off screen.
     */
    public void destroy() {
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
    }
}
