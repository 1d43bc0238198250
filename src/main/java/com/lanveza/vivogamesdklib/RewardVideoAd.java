/*
 * Loads and shows vivo reward video ads for a Unity game through one of two SDK paths, the plain
 * VivoVideoAd or the unified UnifiedVivoRewardVideoAd, chosen by mVideoType. loadVideo and
 * playVideo post their work to the UI thread of MainActivity.mContext. The SDK listeners then set
 * and clear the ready and loading flags that those two methods read. A finished video sends
 * WatchVideoSuccess to the Unity object SochoSdk, and closing or finishing a video calls loadVideo
 * again so the next ad is preloaded.
 */
package com.lanveza.vivogamesdklib;

import android.view.WindowManager;

import com.lanveza.vivogamesdklib.utils.TToast;
import com.lanveza.vivogamesdklib.utils.Xlog;
import com.unity3d.player.UnityPlayer;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

public class RewardVideoAd {

    /**
     * Prefix passed as the tag to every Xlog call in this class.
     */
    private static final String PREV = "[RewardVideoAd] - ";

    /**
     * 普通激励视频
     */
    private VivoVideoAd mVivoVideoAd;
    /**
     * Set by mVideoAdListener.onAdLoad and cleared by playVideo right after showAd, and by the
     * plain failure, close and error callbacks.
     */
    public boolean isVideoReady = false;

    /**
     * 统一激励视频
     */
    private UnifiedVivoRewardVideoAd mUnifiedVivoVideoAd;
    /**
     * Set only by onAdReady, and cleared by playVideo after showAd, by onAdFailed and by
     * onAdClose.
     */
    public boolean isUnifiedVideoReady = false;


    private boolean isVideoAdLoading = false; // 标记视频广告是否正在加载中
    /**
     * Only the value 0 selects the plain path in loadVideo and playVideo; any other value selects
     * the unified path.
     */
    private int mVideoType = 1; // 默认走统一激励视频广告，0：普通，1：统一

    public RewardVideoAd() {
        init();
    }

    /**
     * Called by the constructor, and calling it later switches a plain-path instance back to the
     * unified path.
     */
    public void init() {
        mVideoType = 1;
    }

    /**
     * Guards loadVideo against overlapping requests; it is cleared by onAdReady, onAdFailed,
     * onAdClick, onAdShow and onAdClose of the unified listener.
     */
    private boolean isUnifiedVideoLoading=false;
    /**
     * Returns early while a request is pending or a unified ad is already cached, so repeated
     * calls do not replace an ad that is ready to show; note that the cached-ad check reads the
     * unified fields even when mVideoType is 0.
     */
    public void loadVideo(){
        MainActivity.mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if(isUnifiedVideoLoading){
                    Xlog.d(PREV, "isUnifiedVideoLoading.");
                    return;
                } else {
                    if (mUnifiedVivoVideoAd != null && isUnifiedVideoReady) {
                        Xlog.d(PREV, "isUnifiedVideoReady.mUnifiedVivoVideoAd != null");
                        return;
                    }
                }

                // Set before the request is made, so a second loadVideo posted before the SDK
                // calls back returns early instead of starting another load.
                isUnifiedVideoLoading=true;
                //开启硬件加速
                MainActivity.mContext.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

                // Only the unified path clears isUnifiedVideoLoading, so with mVideoType 0 the first
                // load leaves it true and later loads return early.
                if (mVideoType == 0) {
                    VideoAdParams.Builder builder = new VideoAdParams.Builder(AdConfig.REWARD_VIDEO_ID);
                    mVivoVideoAd = new VivoVideoAd(MainActivity.mContext, builder.build(), mVideoAdListener);
                    mVivoVideoAd.loadAd();
                } else {
                    // Each load builds a fresh ad object and overwrites the previous reference, so
                    // only the newest ad can be shown.
                    AdParams.Builder builder = new AdParams.Builder(AdConfig.REWARD_VIDEO_ID);
                    mUnifiedVivoVideoAd = new UnifiedVivoRewardVideoAd(MainActivity.mContext, builder.build(), mUnifiedVideoAdListener);
                    mUnifiedVivoVideoAd.setMediaListener(mediaListener);
                    mUnifiedVivoVideoAd.loadAd();

                }
                Xlog.d(PREV, "onCreate initVideoinitVideo.rewarded_video_id"+AdConfig.REWARD_VIDEO_ID+",,interstitial_id="+AdConfig.INTERSTITIAL_ID);
                Xlog.d(PREV, "请求加载视频广告.");
            }
        });
    }

    /**
     * The ready flag is cleared straight after showAd, so a second tap cannot show the same ad
     * twice. For example, a tap before onAdReady shows the toast, and the loadVideo it calls
     * returns early because isUnifiedVideoLoading is still true.
     */
    public void playVideo() {
        MainActivity.mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mVideoType == 0) {
                    if (mVivoVideoAd != null && isVideoReady) {
                        mVivoVideoAd.showAd(MainActivity.mContext);
                        isVideoReady=false;
                    } else {
                        TToast.show(MainActivity.mContext, "暂无广告,请稍等");
                        loadVideo();
                    }
                } else {
                    if (mUnifiedVivoVideoAd != null && isUnifiedVideoReady) {
                        mUnifiedVivoVideoAd.showAd(MainActivity.mContext);
                        isUnifiedVideoReady=false;
                    } else {
                        TToast.show(MainActivity.mContext, "暂无广告,请稍等");
                        loadVideo();
                    }
                }
            }
        });
    }

    /**
     * 视频监听
     */
    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Xlog.d(PREV, "onVideoStart");
            //开始播放视频广告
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
        public void onVideoError(VivoAdError vivoAdError) {
            Xlog.e(PREV, "onVideoError:" + vivoAdError.toString());
            //视频播放错误
            TToast.show(MainActivity.mContext, "视频播放错误");
        }

        // On the unified path the reward is sent here, not in onRewardVerify. By this point
        // playVideo has cleared isUnifiedVideoReady and onAdShow has cleared
        // isUnifiedVideoLoading, so this loadVideo starts a new request; the later onAdClose call
        // to loadVideo then returns early if that request is still pending.
        @Override
        public void onVideoCompletion() {
            Xlog.d(PREV, "onVideoCompletion");
            //视频播放完成
            loadVideo();
            TToast.show(MainActivity.mContext, "视频播放完成");
            // UnitySendMessage looks up a GameObject named SochoSdk with a method
            // WatchVideoSuccess, so both names must match the Unity scene; the empty string is the
            // message argument.
            UnityPlayer.UnitySendMessage("SochoSdk", "WatchVideoSuccess","");
        }

        @Override
        public void onVideoCached() {
            Xlog.d(PREV, "onVideoCached");
            TToast.show(MainActivity.mContext, "onVideoCached");
        }
    };

    /**
     * 普通视频广告
     */
    private VideoAdListener mVideoAdListener = new VideoAdListener() {
        @Override
        public void onAdLoad() {
            TToast.show(MainActivity.mContext,"广告请求成功");
            Xlog.d(PREV, "normal onAdLoad");
            isVideoReady=true;
            isVideoAdLoading=false;
        }

        @Override
        public void onAdFailed(String reason) {
            isVideoReady=false;
            isVideoAdLoading=false;
            TToast.show(MainActivity.mContext,"广告请求失败："+reason);
            Xlog.e(PREV, "normal onAdFailed");
        }

        @Override
        public void onVideoStart() {
            Xlog.d(PREV, "normal onVideoStart");
        }

        // The plain path grants the reward on completion, whether or not the user closes the ad
        // afterwards.
        @Override
        public void onVideoCompletion() {
            UnityPlayer.UnitySendMessage("SochoSdk", "WatchVideoSuccess","");
            isVideoAdLoading=false;
            isVideoReady=false;
            TToast.show(MainActivity.mContext,"视频播放完成，奖励发放成功");
            Xlog.d(PREV, "normal onVideoCompletion");
        }

        // A user interrupt gives no reward and only requests another ad.
        @Override
        public void onVideoClose(int playTime) {
            isVideoAdLoading=false;
            isVideoReady=false;
            loadVideo();
            TToast.show(MainActivity.mContext,"视频播放被用户中断");
            Xlog.d(PREV, "onVideoClose");
        }

        @Override
        public void onVideoCloseAfterComplete() {
            isVideoAdLoading=false;
            isVideoReady=false;
            loadVideo();
           TToast.show(MainActivity.mContext,"视频播放完成，回到游戏界面");
            Xlog.d(PREV, "onVideoCloseAfterComplete");
        }

        // Only the ready flag is cleared here, so a later playVideo shows the toast and calls
        // loadVideo.
        @Override
        public void onVideoError(String reason) {
            isVideoReady=false;
            Xlog.e(PREV, "onVideoError");
            TToast.show(MainActivity.mContext,"视频播放错误："+reason);
        }

        @Override
        public void onFrequency() {
            isVideoReady=false;
            isVideoAdLoading=false;
            TToast.show(MainActivity.mContext,"广告请求过于频繁");
            Xlog.d(PREV, "onFrequency");
        }

        @Override
        public void onNetError(String msg) {
            isVideoReady=false;
            isVideoAdLoading=false;
            TToast.show(MainActivity.mContext,msg);
            Xlog.e(PREV, "onNetError");
        }

        @Override
        public void onRequestLimit() {
            Xlog.d(PREV, "onRequestLimit");
        }

        @Override
        public void onVideoCached() {
            Xlog.d(PREV, "onVideoCached");
            TToast.show(MainActivity.mContext, "onVideoCached");
        }

        @Override
        public void onRewardVerify() {
            Xlog.d(PREV, "onRewardVerify");
        }
    };

    /**
     * 联盟视频广告
     */
    private UnifiedVivoRewardVideoAdListener mUnifiedVideoAdListener = new UnifiedVivoRewardVideoAdListener() {
        // The only place a unified ad becomes showable.
        @Override
        public void onAdReady() {
            Xlog.d(PREV, "onAdReady");
            isUnifiedVideoReady = true;
            isUnifiedVideoLoading=false;
            TToast.show(MainActivity.mContext, "广告加载成功");
        }

        // No retry is made here; the next playVideo call falls through to loadVideo.
        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Xlog.e(PREV, "onAdFailed:"+vivoAdError.toString());
            isUnifiedVideoReady = false;
            isUnifiedVideoLoading=false;
        }

        @Override
        public void onAdClick() {
            Xlog.d(PREV, "onAdClick");
            isUnifiedVideoLoading=false;
            TToast.show(MainActivity.mContext, "广告被点击");
        }

        @Override
        public void onAdShow() {
            Xlog.d(PREV, "onAdShow");
            isUnifiedVideoLoading=false;
            TToast.show(MainActivity.mContext, "广告展示成功");
        }

        // Reloads after every close, whether or not the video finished.
        @Override
        public void onAdClose() {
            Xlog.d(PREV, "onAdClose");
            isUnifiedVideoReady = false;
            isUnifiedVideoLoading=false;
            loadVideo();
            TToast.show(MainActivity.mContext, "广告被关闭");
        }

        // Only logs; the reward message is sent from mediaListener.onVideoCompletion.
        @Override
        public void onRewardVerify() {
            Xlog.d(PREV, "onRewardVerify");
        }
    };
    /**
     * Reports only the plain path; unified readiness has to be read from the public
     * isUnifiedVideoReady field.
     */
    public boolean isVideoReady() {
        if (mVivoVideoAd != null && isVideoReady){
            return true;
        }
        return false;
    }

    /**
     * Only drops the references and leaves every flag unchanged. After this, loadVideo passes its
     * null check and starts a new request even if isUnifiedVideoReady was true, and playVideo
     * shows the toast and loads.
     */
    public void destory() {
        if (mUnifiedVivoVideoAd != null) {
            mUnifiedVivoVideoAd = null;
        }
        if (mVivoVideoAd != null) {
            mVivoVideoAd = null;
        }
    }
}
