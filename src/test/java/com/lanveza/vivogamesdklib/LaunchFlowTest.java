/*
 * Robolectric tests of the launch path: the launcher entry opens GongGaoActivity, which shows the
 * company name and registration number and asks for consent unless it is stored. About two seconds
 * later it starts SplashActivity, which hands over to MainActivity. Helpers read consent from the
 * package-name file and key that ProtocolDialog writes, detect SDK start from a log line, and step
 * the main looper in two parts to pin the delay. Each test runs in a fresh application, so
 * preferences start empty unless the test writes them.
 */
package com.lanveza.vivogamesdklib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {

    /** Starts the app as Android does, from its launcher entry. */
    private static GongGaoActivity launch() {
        // game_package_name is set by AdApplication.onCreate, which Robolectric runs for the
        // manifest's application before the test. The assert below fails if another activity
        // becomes the launcher entry.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(AdApplication.game_package_name);
        assertEquals(GongGaoActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(GongGaoActivity.class, launcher).setup().get();
    }

    private static boolean sdkStarted() {
        // SDK start is recognised only by a VivoSdk log line containing the init-success text.
        return ShadowLog.getLogsForTag("VivoSdk").stream().anyMatch(l -> l.msg.contains("VivoAd Init Success"));
    }

    private static int storedConsent(GongGaoActivity activity) {
        String name = AdApplication.game_package_name;
        // Gives 0 when nothing was stored, 1 after agreeing.
        return activity.getSharedPreferences(name, 0).getInt(name, 0);
    }

    private static Intent nextActivityAfterTwoSeconds(GongGaoActivity activity) {
        // Nothing may start before 1.9 s, and the next screen must have started by 2.1 s, so the
        // delay lies between the two; peek leaves the intent queued and get removes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(activity).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void agreeStoresConsentStartsSdkAndLeadsToGame() {
        GongGaoActivity activity = launch();
        assertEquals(AdConfig.COMPANY_NAME, ((TextView) activity.findViewById(R.id.comp_name)).getText().toString());
        assertEquals("软著号: " + AdConfig.RUAN_ZHU_NO, ((TextView) activity.findViewById(R.id.ruanzhu_no)).getText().toString());
        // onKeyDown returns true for back, meaning the notice screen handles the key itself.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.protocol_agree).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, storedConsent(activity));

        // By the time the splash starts, the SDK has logged its init.
        Intent splash = nextActivityAfterTwoSeconds(activity);
        assertTrue(sdkStarted());
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // The notice screen finishes once it has started the splash.
        assertTrue(activity.isFinishing());

        SplashActivity splashActivity = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        Intent game = shadowOf(splashActivity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), game.getComponent().getClassName());
        assertTrue(splashActivity.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, game).setup().get();
        assertSame(main, MainActivity.mContext);
        // The container sits in the content frame beside the game's view and fills the window, so
        // ad views placed in it can dock anywhere.
        assertSame(main.findViewById(android.R.id.content), MainActivity.mContainer.getParent());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, MainActivity.mContainer.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, MainActivity.mContainer.getLayoutParams().height);
    }

    @Test
    public void declineFinishesWithoutSdkOrSplash() {
        GongGaoActivity activity = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.protocol_cancel).performClick();

        assertTrue(activity.isFinishing());
        // 3 s is well past the 2 s delay, so finding no started screen means declining scheduled
        // nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(sdkStarted());
        assertEquals(0, storedConsent(activity));
    }

    /**
     * The land qualifier runs this test in landscape, where the notice's root layout is
     * horizontal.
     */
    @Test
    @Config(qualifiers = "land")
    public void storedConsentGoesOnWithoutDialog() {
        String name = AdApplication.game_package_name;
        // commit() writes synchronously, so the consent is in place before the launch reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences(name, 0).edit().putInt(name, 1).commit();

        GongGaoActivity activity = launch();
        LinearLayout root = (LinearLayout) activity.findViewById(R.id.comp_name).getParent();
        assertEquals(LinearLayout.HORIZONTAL, root.getOrientation());
        // Stored consent skips the agreement, so no dialog was created at all.
        assertNull(ShadowDialog.getLatestDialog());

        Intent splash = nextActivityAfterTwoSeconds(activity);
        assertTrue(sdkStarted());
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
    }
}
