// Stand-in for the vivo ad SDK's VivoBannerAd (not served by any registry): the banner is a plain
// coloured view with a word on it; the ad is ready at once and reports its show when the view is
// put on screen.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;

public class VivoBannerAd {
    private TextView mAdView;

    public VivoBannerAd(Activity activity, BannerAdParams params, final IAdListener listener) {
        mAdView = new TextView(activity) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                listener.onAdShow();
            }
        };
        mAdView.setText("Banner");
        mAdView.setGravity(Gravity.CENTER);
        mAdView.setTextColor(Color.WHITE);
        mAdView.setBackgroundColor(Color.rgb(0x1E, 0x63, 0xC8));
        mAdView.setMinHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
        new Handler(Looper.getMainLooper()).post(listener::onAdReady);
    }

    public View getAdView() {
        return mAdView;
    }

    public void destroy() {
        mAdView = null;
    }
}
