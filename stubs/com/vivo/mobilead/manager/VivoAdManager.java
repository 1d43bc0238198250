// Stand-in for the vivo ad SDK's VivoAdManager (not served by any registry): init always
// succeeds; hot splash is only remembered, as no splash ad is shown here.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    private String mMediaId;
    private String mHotSplashId;
    private int mHotSplashOrientation;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String mediaId, final VInitCallback callback) {
        mMediaId = mediaId;
        new Handler(Looper.getMainLooper()).post(callback::suceess);
    }

    public void enableHotSplash(Application application, String splashId, int orientation) {
        mHotSplashId = splashId;
        mHotSplashOrientation = orientation;
    }
}
