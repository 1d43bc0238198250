// Stand-in for the vivo ad SDK's VivoNativeExpressView (not served by any registry): a plain
// coloured view with a word on it, of the size the ad was loaded with, that reports its show when
// it is put on screen. It plays no video, so it calls no MediaListener.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoNativeExpressView extends TextView {
    private UnifiedVivoNativeExpressAdListener mListener;

    VivoNativeExpressView(Context context, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        super(context);
        mListener = listener;
        float density = context.getResources().getDisplayMetrics().density;
        setText("Native");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.rgb(0xF2, 0xB5, 0x1D));
        setMinWidth((int) (params.getNativeExpressWidth() * density));
        setMinHeight((int) ((params.getNativeExpressHeight() > 0 ? params.getNativeExpressHeight() : 100) * density));
    }

    public void setMediaListener(MediaListener mediaListener) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mListener != null) {
            mListener.onAdShow(this);
        }
    }

    public void destroy() {
        mListener = null;
    }
}
