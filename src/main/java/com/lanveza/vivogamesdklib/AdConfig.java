package com.lanveza.vivogamesdklib;

/**
 * The game's ad settings. The ids and texts are placeholders, to be replaced with the ones the
 * vivo ad platform and the software registration give the game.
 */
public class AdConfig {
    public static final String APP_MEDIA = "your_media_id";
    public static final String SPLASH_ID = "your_splash_id";
    public static final String BANNER_ID = "your_banner_id";
    public static final String INTERSTITIAL_ID = "your_interstitial_id";
    public static final String NATIVE_ID = "your_native_id";
    public static final String REWARD_VIDEO_ID = "your_reward_video_id";

    // 热启动开屏方向，大于0时开启热启动开屏
    public static final int SPLASH_HOT_ORIENTAION = 1;

    public static final boolean DEBUG = true;

    /**
     * Shown on GongGaoActivity's notice screen; LaunchFlowTest checks the exact texts, with this
     * number after the "软著号: " prefix.
     */
    public static final String COMPANY_NAME = "某某网络科技有限公司";
    public static final String RUAN_ZHU_NO = "2020SR0000000";
}
