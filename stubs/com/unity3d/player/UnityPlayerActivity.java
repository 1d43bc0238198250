// Stand-in for the Unity engine's UnityPlayerActivity (not served by any registry): a plain
// Activity, with no game view.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
