// Stand-in for the vivo ad SDK's VivoInterstitialAd (not served by any registry): every load
// fills, and a shown ad is closed at once, as if the player closed it.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.listener.IAdListener;

public class VivoInterstitialAd {
    private final IAdListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mReady;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        mListener = listener;
    }

    public void load() {
        mHandler.post(() -> {
            mReady = true;
            mListener.onAdReady();
        });
    }

    public void showAd() {
        if (!mReady) {
            return;
        }
        mReady = false;
        mHandler.post(mListener::onAdShow);
        mHandler.post(mListener::onAdClosed);
    }
}
