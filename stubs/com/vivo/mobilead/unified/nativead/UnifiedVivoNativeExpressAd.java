// Stand-in for the vivo ad SDK's UnifiedVivoNativeExpressAd (not served by any registry): every
// load fills with a VivoNativeExpressView.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoNativeExpressAd {
    private final Activity mActivity;
    private final AdParams mParams;
    private final UnifiedVivoNativeExpressAdListener mListener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        mActivity = activity;
        mParams = params;
        mListener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(
                () -> mListener.onAdReady(new VivoNativeExpressView(mActivity, mParams, mListener)));
    }
}
