package com.lanveza.vivogamesdklib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Splash step between the notice screen and the game: opens MainActivity and finishes.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        // Finishing keeps this step off the back stack, so back from the game never lands here.
        finish();
    }
}
