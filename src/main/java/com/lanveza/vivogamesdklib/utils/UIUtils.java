package com.lanveza.vivogamesdklib.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class UIUtils {

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * The screen's shorter side in px, so a banner fits across in either orientation.
     */
    public static int getBannerWidthInPx(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // For example, 1080×2400 px gives 1080 in portrait and in landscape alike.
        return Math.min(dm.widthPixels, dm.heightPixels);
    }

    /**
     * The banner width in dp.
     */
    public static int getNativeWidthInDp(Context context) {
        // For example, 1080 px at density 3.0 gives 360 dp; the cast drops any fraction.
        return (int) (getBannerWidthInPx(context) / context.getResources().getDisplayMetrics().density);
    }
}
