// Stand-in for the vivo ad SDK's VivoVideoAd (not served by any registry): every load fills, and
// a shown video plays to its end at once, earns the reward and closes.
package com.vivo.mobilead.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.video.VideoAdListener;

public class VivoVideoAd {
    private final VideoAdListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mReady;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        mHandler.post(() -> {
            mReady = true;
            mListener.onAdLoad();
        });
    }

    public void showAd(Activity activity) {
        if (!mReady) {
            return;
        }
        mReady = false;
        mHandler.post(mListener::onVideoStart);
        mHandler.post(mListener::onVideoCompletion);
        mHandler.post(mListener::onRewardVerify);
        mHandler.post(mListener::onVideoCloseAfterComplete);
    }
}
