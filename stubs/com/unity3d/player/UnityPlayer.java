// Stand-in for the Unity engine's UnityPlayer (not served by any registry): the game's scripts
// are not here, so a message to them is written to the log.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static final String TAG = "UnityPlayer";

    public static void UnitySendMessage(String gameObject, String method, String arg) {
        Log.i(TAG, "UnitySendMessage " + gameObject + "." + method + "(" + arg + ")");
    }
}
