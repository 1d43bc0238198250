package com.lanveza.vivogamesdklib;

import android.app.Application;

public class AdApplication extends Application {
    /**
     * The installed package name; GongGaoActivity uses it as the consent preference file and key.
     */
    public static String game_package_name;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any activity is created, so screens can read it in onCreate.
        game_package_name = getPackageName();
    }
}
