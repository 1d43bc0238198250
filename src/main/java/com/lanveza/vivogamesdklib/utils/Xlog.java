/*
 * Writes debug and error lines to the Android log under one shared tag.
 */
package com.lanveza.vivogamesdklib.utils;

import android.util.Log;

public class Xlog {
    private static String TAG = "VivoSdk";

    public static void d(String ms,String str){
        // The two parts are joined with no separator, so callers add any spacing.
        Log.d(TAG,ms+str);
    }

    public static void e(String ms,String str){
        Log.e(TAG,ms+str);
    }
}
