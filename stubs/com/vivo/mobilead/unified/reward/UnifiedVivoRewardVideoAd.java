// Stand-in for the vivo ad SDK's UnifiedVivoRewardVideoAd (not served by any registry): every
// load fills, and a shown video plays to its end at once, earns the reward and closes.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd {
    private final UnifiedVivoRewardVideoAdListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaListener mMediaListener;
    private boolean mReady;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        mListener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        mMediaListener = mediaListener;
    }

    public void loadAd() {
        mHandler.post(() -> {
            mReady = true;
            mListener.onAdReady();
        });
    }

    public void showAd(Activity activity) {
        if (!mReady) {
            return;
        }
        mReady = false;
        mHandler.post(mListener::onAdShow);
        if (mMediaListener != null) {
            mHandler.post(mMediaListener::onVideoStart);
            mHandler.post(mMediaListener::onVideoCompletion);
        }
        mHandler.post(mListener::onRewardVerify);
        mHandler.post(mListener::onAdClose);
    }
}
