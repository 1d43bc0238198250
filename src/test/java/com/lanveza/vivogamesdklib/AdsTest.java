/*
 * Robolectric tests that drive the four ad classes on a set-up MainActivity, with the stub SDK
 * posting its load, show and close callbacks to the main looper. Each test calls an ad method and
 * then idles the looper so the posted callbacks run. It then checks MainActivity's static
 * mContainer for children and gravity, or checks readiness flags, toasts or the message logged for
 * Unity. A fresh activity is built before each test, so the statics point at that test's screen.
 */
package com.lanveza.vivogamesdklib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lanveza.vivogamesdklib.utils.UIUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The ad classes as the game's scripts call them, on a running MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private MainActivity activity;

    @Before
    public void startGame() {
        // setup() runs create, start and resume, so mContainer exists before any ad call.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle() {
        // Runs every task queued on the main looper, including tasks posted while it runs, which
        // is how the stub SDK's callbacks get delivered.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerDocksAtBottomOrTopAndCloses() {
        BannerAd banner = new BannerAd();
        banner.show(1);
        idle();
        assertEquals(1, MainActivity.mContainer.getChildCount());
        View adView = MainActivity.mContainer.getChildAt(0);
        assertEquals(UIUtils.getBannerWidthInPx(activity), adView.getLayoutParams().width);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, MainActivity.mContainer.getGravity());

        // show(0) moves the container's gravity to the top, and a second show must not add a
        // second banner view.
        banner.show(0);
        idle();
        assertEquals(1, MainActivity.mContainer.getChildCount());
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, MainActivity.mContainer.getGravity());

        banner.close();
        idle();
        assertEquals(0, MainActivity.mContainer.getChildCount());
        banner.destroy();
    }

    @Test
    public void interstitialShowsWhenReadyAndLoadsNextAfterClose() {
        InterstitialAd ad = new InterstitialAd();
        ad.show();
        // With no ad loaded, the first show only starts a load, and readiness turns true once the
        // stub's onAdReady runs on idle.
        assertFalse(ad.isAdReady());
        idle();
        assertTrue(ad.isAdReady());

        ad.show();
        // Showing clears readiness at once. The idle then runs the stub's show and close callbacks
        // and also the next load, which is why the ad is ready again.
        assertFalse(ad.isAdReady());
        idle();
        assertTrue(ShadowToast.showedToast("广告展示成功"));
        assertTrue(ShadowToast.showedToast("广告关闭"));
        assertTrue(ad.isAdReady());
        ad.destroy();
        assertFalse(ad.isAdReady());
    }

    @Test
    public void interstitialAskedForAgainWhileLoadingShowsTheLoadedAd() {
        InterstitialAd ad = new InterstitialAd();
        ad.show();
        ad.show();
        // Runs only the earliest queued task, the first load's ready callback, so the third show
        // finds a loaded ad while later tasks still wait.
        shadowOf(Looper.getMainLooper()).runOneTask();
        ad.show();
        idle();
        assertTrue(ShadowToast.showedToast("广告展示成功"));
    }

    @Test
    public void nativeLoadsOnFirstShowThenShowsAndCloses() {
        NativeAd ad = new NativeAd();
        // The first show only loads: nothing is added until an ad is ready, and the next show uses
        // it.
        ad.show(1);
        idle();
        assertEquals(0, MainActivity.mContainer.getChildCount());
        assertTrue(ad.isAdReady());

        ad.show(1);
        assertEquals(1, MainActivity.mContainer.getChildCount());
        TextView adView = (TextView) MainActivity.mContainer.getChildAt(0);
        float density = activity.getResources().getDisplayMetrics().density;
        // Min width is the dp width scaled back by density. For example, a 1080 px short side at
        // density 2.75 gives 392 dp and then 1078 px.
        assertEquals((int) (UIUtils.getNativeWidthInDp(activity) * density), adView.getMinWidth());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, MainActivity.mContainer.getGravity());
        assertFalse(ad.isAdReady());

        // Nothing is ready after the last show, so this show loads again, and the following show
        // puts a new view in place of the old one.
        ad.show(1);
        idle();
        ad.show(1);
        assertNotSame(adView, MainActivity.mContainer.getChildAt(0));

        ad.close();
        idle();
        assertEquals(0, MainActivity.mContainer.getChildCount());
        ad.destroy();
    }

    /**
     * Instrumenting the package lets Robolectric's clock answer its own time reads, so idleFor can
     * age the loaded ad.
     */
    @Test
    @Config(instrumentedPackages = "com.lanveza.vivogamesdklib")
    public void nativeAdOlderThan102SecondsIsDroppedAndLoadedAgain() {
        NativeAd ad = new NativeAd();
        ad.load(-1, -1);
        idle();
        assertTrue(ad.isAdReady());

        // 103 s is past the 102 s limit, so the next show drops the ad and requests another
        // instead of showing it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(103));
        ad.show(1);
        assertEquals(0, MainActivity.mContainer.getChildCount());
        assertFalse(ad.isAdReady());
        idle();
        assertTrue(ad.isAdReady());
        ad.show(1);
        assertEquals(1, MainActivity.mContainer.getChildCount());
    }

    @Test
    public void rewardVideoCompletionRewardsTheGameAndLoadsNext() {
        RewardVideoAd ad = new RewardVideoAd();
        ad.playVideo();
        // With no video loaded, playVideo shows a wait toast and starts a load.
        assertEquals("暂无广告,请稍等", ShadowToast.getTextOfLatestToast());
        idle();
        assertTrue(ad.isUnifiedVideoReady);

        ad.playVideo();
        // The ready flag is cleared before any of the stub's playback callbacks run.
        assertFalse(ad.isUnifiedVideoReady);
        idle();
        // The stub UnityPlayer logs each message under tag UnityPlayer, so the reward reaching the
        // game is checked through the log.
        assertTrue(ShadowLog.getLogsForTag("UnityPlayer").stream()
                .anyMatch(l -> l.msg.equals("UnitySendMessage SochoSdk.WatchVideoSuccess()")));
        assertTrue(ad.isUnifiedVideoReady);
        ad.destory();
    }
}
