package com.lanveza.vivogamesdklib;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.unity3d.player.UnityPlayerActivity;

/**
 * The game's screen. The ad classes show their views in mContainer, which lies over the game's
 * view and fills the window.
 */
public class MainActivity extends UnityPlayerActivity {
    public static Activity mContext;
    public static LinearLayout mContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static fields outlive this activity; each new MainActivity replaces both.
        mContext = this;

        mContainer = new LinearLayout(this);
        // addContentView puts the container in the content frame after the game's view, so it
        // draws on top and fills it.
        addContentView(mContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
