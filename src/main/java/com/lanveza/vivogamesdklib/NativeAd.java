/*
 * Loads a native express ad and places its view in MainActivity.mContainer, tracking whether a
 * loaded view is waiting to be shown. load() requests an ad sized from a dp width and height. The
 * listener stores the returned view and sets the ready flag. show() then adds that view to the
 * container, placed top or bottom and centred or right. Before each load or show,
 * checkLoadNativeAd drops a ready ad older than 102 seconds so that a fresh one is requested. All
 * UI work is posted to the UI thread of MainActivity.mContext.
 */
package com.lanveza.vivogamesdklib;

import android.view.Gravity;
import android.widget.LinearLayout;

import com.lanveza.vivogamesdklib.utils.TToast;
import com.lanveza.vivogamesdklib.utils.UIUtils;
import com.lanveza.vivogamesdklib.utils.Xlog;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class NativeAd {
    private static final String PREV = "[NativeAd] - ";

    private UnifiedVivoNativeExpressAd nativeExpressAd;
    private VivoNativeExpressView nativeExpressView;
    /**
     * System time in ms of the latest loadAd call, and 0 until the first load; used to age the
     * ready ad.
     */
    private long last_native_ad_load_time = 0;
    /**
     * Set only when onAdReady delivers a view, and cleared by show(), onAdClose, destroy() and the
     * age check.
     */
    private boolean isBigNativeAdReady = false;

    /**
     * Static, so every instance's view reports video events to this one listener, which only logs
     * and toasts.
     */
    private static MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Xlog.d(PREV, "onVideoStart");
            TToast.show(MainActivity.mContext, "开始播放视频广告");
        }

        @Override
        public void onVideoPause() {
            Xlog.d(PREV, "onVideoPause....");
        }

        @Override
        public void onVideoPlay() {
            Xlog.d(PREV, "onVideoPlay....");
        }

        @Override
        public void onVideoError(VivoAdError error) {
            Xlog.e(PREV, "onVideoError:" + error.toString());
            TToast.show(MainActivity.mContext, "视频播放错误");
        }

        @Override
        public void onVideoCompletion() {
            Xlog.d(PREV, "onVideoCompletion");
            TToast.show(MainActivity.mContext, "视频播放完成");
        }

        @Override
        public void onVideoCached() {
            Xlog.d(PREV, "onVideoCached");
            TToast.show(MainActivity.mContext, "onVideoCached");
        }
    };

    private UnifiedVivoNativeExpressAdListener expressListener = new UnifiedVivoNativeExpressAdListener() {
        @Override
        public void onAdReady(VivoNativeExpressView adView) {
            Xlog.d(PREV, "onAdReady................");
            TToast.show(MainActivity.mContext, "广告加载成功");
            // A null view leaves the flag unset, so the next show() requests another ad.
            if (adView != null) {
                isBigNativeAdReady = true;
                nativeExpressView = adView;
                nativeExpressView.setMediaListener(mediaListener);
            }
        }

        @Override
        public void onAdFailed(VivoAdError error) {
            Xlog.e(PREV, "onAdFailed................ error:" + error);
            TToast.show(MainActivity.mContext, "广告加载失败:" + error.toString());
        }

        @Override
        public void onAdClick(VivoNativeExpressView adView) {
            Xlog.d(PREV, "onAdClick................");
            TToast.show(MainActivity.mContext, "广告被点击");
        }

        @Override
        public void onAdShow(VivoNativeExpressView adView) {
            Xlog.d(PREV, "onAdShow................");
            TToast.show(MainActivity.mContext, "广告曝光");
        }

        @Override
        public void onAdClose(VivoNativeExpressView adView) {
            Xlog.d(PREV, "onAdClose................");
            TToast.show(MainActivity.mContext, "广告被关闭");
            // Closing an ad empties the whole container, including any other views placed there.
            MainActivity.mContainer.removeAllViews();
            nativeExpressView = null;
            isBigNativeAdReady = false;
        }
    };

    //width<=0表示自适应宽度，width>0则根据指定宽度显示广告，单位是Dp。
    public void load(final int width, final int height) {
        MainActivity.mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Drops a stale ready ad first, so that a load after expiry fetches a new ad
                // instead of doing nothing.
                checkLoadNativeAd();

                if(!isBigNativeAdReady){
                    Utils.hideSoftInput(MainActivity.mContext);

                    boolean autoWidth = true;
                    boolean autoHeight = true;

                    // Example: load(-1, -1) keeps both auto flags true, so the width comes from
                    // UIUtils in dp and no height is set; load(300, 0) fixes the width at 300 dp
                    // and still leaves the height unset.
                    if (width > 0) {
                        autoWidth = false;
                    }
                    if (height > 0) {
                        autoHeight = false;
                    }

                    AdParams.Builder builder = new AdParams.Builder(AdConfig.NATIVE_ID);
                    // 视频自动播放策略
                    builder.setVideoPolicy(1);

                    //native广告宽度
                    if (autoWidth || width <= 0) {
                        builder.setNativeExpressWidth(UIUtils.getNativeWidthInDp(MainActivity.mContext));
                    } else {
                        //根据指定宽度显示广告
                        builder.setNativeExpressWidth(width);
                    }
                    //只有指定了高度时才设置
                    if (!autoHeight && height > 0) {
                        builder.setNativeExpressHegiht(height);
                    }

                    nativeExpressAd = new UnifiedVivoNativeExpressAd(MainActivity.mContext, builder.build(), expressListener);
                    nativeExpressAd.loadAd();
                    // Stamped at request time, not at onAdReady, so the 102-second age counts from
                    // the request.
                    last_native_ad_load_time = System.currentTimeMillis();
                }
            }
        });
    }

    public void show(final int pos) {
        MainActivity.mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkLoadNativeAd();
                if (!isBigNativeAdReady) {
                    // Nothing is shown on this call; a later show() after onAdReady displays the
                    // ad. The nested runOnUiThread runs at once, since this is already the UI
                    // thread.
                    load(-1, -1);
                } else {
                    if (nativeExpressView != null) {
                        // WRAP_CONTENT keeps the view at the size it was loaded with.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        nativeExpressView.setLayoutParams(layoutParams);
                    }

                    int verticalGravity = Gravity.TOP;
                    if(pos == 1)
                        verticalGravity = Gravity.BOTTOM;
                    int horizontalGravity = Gravity.CENTER;
                    // In landscape the ad goes to the right edge; otherwise it is centred. A pos
                    // of 1 means bottom, and anything else means top.
                    if(UIUtils.isLandscape(MainActivity.mContext))
                        horizontalGravity = Gravity.RIGHT;
                    MainActivity.mContainer.setGravity(verticalGravity | horizontalGravity);
                    MainActivity.mContainer.removeAllViews();
                    MainActivity.mContainer.addView(nativeExpressView);

                    // The view stays referenced so that destroy() can release it; the cleared flag
                    // makes isAdReady() false and the next show() load a new ad.
                    isBigNativeAdReady = false;
                }
            }
        });
    }

    /**
     * Only removes views; the ad object and its state are kept.
     */
    public void close() {
        MainActivity.mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainActivity.mContainer.removeAllViews();
            }
        });

    }

    /**
     * Releases the held view, whether shown or waiting, and resets the state so the next show()
     * loads a new ad; does nothing when no view is held.
     */
    public void destroy() {
        if (nativeExpressView != null) {
            nativeExpressView.destroy();
            // Runs immediately on the caller's thread, unlike close(), so it should be called from
            // the UI thread.
            MainActivity.mContainer.removeAllViews();
            nativeExpressView = null;
            isBigNativeAdReady = false;
        }
    }

    /**
     * Reports only the flag, which show() clears once the view is placed, so it is false while an
     * ad is on screen.
     */
    public boolean isAdReady(){
        if (isBigNativeAdReady) {
            return true;
        }
        return false;
    }

    private void checkLoadNativeAd() {
        if (isBigNativeAdReady) {
            long lastLoadTimeDura = System.currentTimeMillis() - last_native_ad_load_time;
            // Example: loaded at time T and still ready at T + 103000 ms, the gap exceeds 102000
            // ms, so the ad is discarded; the > 10 check keeps a zero time, meaning no load
            // recorded, from counting as expired.
            if (lastLoadTimeDura > 1000 * 102 && last_native_ad_load_time > 10) {//距离上次加载过时了
                isBigNativeAdReady = false;
                nativeExpressView = null;
            }
        }
    }
}
