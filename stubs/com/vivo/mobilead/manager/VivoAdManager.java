// Stand-in for the vivo ad SDK's VivoAdManager (not served by any registry): init always
// succeeds; no splash ad is shown here, so hot splash does nothing.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String mediaId, final VInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::suceess);
    }

    public void enableHotSplash(Application application, String splashId, int orientation) {
    }
}
