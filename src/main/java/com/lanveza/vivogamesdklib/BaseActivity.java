package com.lanveza.vivogamesdklib;

import android.app.Activity;
import android.os.Bundle;

/**
 * Parent of the shell's screens: onCreate hands the screen's set-up to doInit().
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the window already exists when doInit starts.
        doInit();
    }

    protected abstract void doInit();

    public boolean needStatistics(boolean isOnStartCall) {
        return true;
    }
}
