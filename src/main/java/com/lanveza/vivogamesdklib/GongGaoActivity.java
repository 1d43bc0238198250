/*
 * Launch notice screen that shows the company name and registration number and asks for privacy
 * consent when none is stored. It then initialises the ad SDK and moves on to SplashActivity.
 * After consent, or when the stored preference is non-zero, sdkInit runs and a delayed message
 * makes the handler start SplashActivity and finish this screen. The canJump flag, driven by
 * onPause and onResume, lets a resume jump ahead at once. Any exception during setup skips
 * straight to SplashActivity.
 */
package com.lanveza.vivogamesdklib;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.lanveza.vivogamesdklib.utils.UIUtils;
import com.lanveza.vivogamesdklib.utils.Xlog;
import com.vivo.ic.BaseLib;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;

public class GongGaoActivity extends BaseActivity {
    private final String PREV = "[GongGao] - ";

    private LayoutInflater inflater;
    public static Context mContext;

    private static final int CONSENT_MSG_TYPE = 200;
    private static final int MSG_DELAY_MS = 2000;

    private static final int MSG_DELAY_MS_2 = 2000;
    private static final int PROTOCOL_MSG_TYPE = 100;

    /**
     * Public. onPause clears it, while onResume and next() set it, so code outside this class can
     * arm a jump for the next resume.
     */
    public boolean canJump = false;
    private int mStartedCount = 0;

    @Override
    protected void doInit() {
        mContext = this;

        try {
            if (UIUtils.isLandscape(this)) {
                setContentView(R.layout.gonggao_landscape_activity);
            } else {
                setContentView(R.layout.gonggao_activity);
            }

            TextView _text_comp_name = findViewById(R.id.comp_name);
            TextView _text_ruanzhu_no = findViewById(R.id.ruanzhu_no);
            if (_text_comp_name != null) {
                _text_comp_name.setText(AdConfig.COMPANY_NAME);
            }
            if (_text_ruanzhu_no != null) {
                _text_ruanzhu_no.setText("软著号: " + AdConfig.RUAN_ZHU_NO);
            }

            showPrivacyDialog();

        } catch (Exception e) {
            Xlog.d(PREV , "doInit catched Exception !");
            e.printStackTrace();

            toNextActivity();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mStartedCount++;
    }

    /**
     * Two-step gate: a call with canJump false only arms it, and a call with canJump already true
     * starts SplashActivity.
     */
    private void next() {
        if (canJump) {
            toNextActivity();
        } else {
            canJump = true;
        }
    }

    private void toNextActivity() {
        Log.e("TT","toNextActivity:SplashActivity");
        Intent intent = new Intent(this, SplashActivity.class);
        startActivity(intent);
        this.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause has just cleared the flag, so a resume after a pause jumps only if other code
        // set canJump while paused; next() then starts SplashActivity.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //不允许使用返回键和Home键
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // Returning true consumes the key, so Back cannot finish the screen before the consent
            // flow ends.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean needStatistics(boolean isOnStartCall) {
        // Example: once the first onStart has run, mStartedCount is 1, so a call flagged as from
        // onStart returns false, while any other call returns true until a second start.
        if (isOnStartCall) {
            return mStartedCount < 1;
        }else {
            return mStartedCount < 2;
        }
    }

    private  void showPrivacyDialog(){
        // The game package name serves as both the preferences file and the key. A stored 0 or a
        // missing key (default 0) means no consent is recorded, so the dialog is shown.
        if (getPreferences(AdApplication.game_package_name, 0) == 0) {
            ProtocolDialog dialog = new ProtocolDialog(GongGaoActivity.this);
            dialog.setCallback(new ProtocolDialog.ProtocolDialogCallback() {
                @Override
                public void agree() {
                    sdkInit();
                    sendMessage(CONSENT_MSG_TYPE, MSG_DELAY_MS);
                }

                @Override
                public void cancel() {
                    GongGaoActivity.this.finish();
                }
            });
            // Leaves agree or cancel as the only ways out of the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            sdkInit();
            sendMessage(CONSENT_MSG_TYPE, MSG_DELAY_MS);
        }
    }

    private void sdkInit() {
        // The ad manager is initialised only with a non-empty media id; the steps below run
        // regardless.
        if(AdConfig.APP_MEDIA != null && !AdConfig.APP_MEDIA.isEmpty()) {
            VivoAdManager.getInstance().init(getApplication(), AdConfig.APP_MEDIA, new VInitCallback() {
                @Override
                public void suceess() {
                    // 初始化广告成功
                    Xlog.d(PREV, "VivoAd Init Success !");
                }

                @Override
                public void failed(VivoAdError vivoAdError) {
                    // 初始化广告失败
                    Xlog.e(PREV, "VivoAd Init Failed ! code:" + vivoAdError.getCode() + " , err:" + vivoAdError.getMsg());
                }
            });
        }

        BaseLib.init(this, "");

        // 热启动开屏初始化
        if(AdConfig.SPLASH_HOT_ORIENTAION > 0){
            VivoAdManager.getInstance().enableHotSplash(getApplication(), AdConfig.SPLASH_ID, AdConfig.SPLASH_HOT_ORIENTAION);
        }

        // 开启日志
        VOpenLog.setEnableLog(AdConfig.DEBUG);
    }

    /**
     * 读取SharedPreferences中PackageName对应的整数值，不存在时返回value
     */
    private int getPreferences(String PackageName, int value) {
        SharedPreferences preferences = getSharedPreferences(AdApplication.game_package_name, Context.MODE_PRIVATE);
        int result = preferences.getInt(PackageName, value);
        Xlog.d(PREV , "Key:" + PackageName + ", Preference value is: " + result);
        return result;
    }

    private void sendMessage(int what, int delay) {
        Message msg = Message.obtain();
        msg.what = what;
        // Delivered after delay ms on mHandler's thread, which keeps this screen visible for
        // MSG_DELAY_MS before it leaves.
        mHandler.sendMessageDelayed(msg, delay);
    }

    /**
     * Bound to the Looper of the thread that constructs the activity; only CONSENT_MSG_TYPE is
     * acted on, and every other what is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CONSENT_MSG_TYPE:
                    Xlog.d(PREV, "CONSENT_MSG_TYPE+++++++++++");
                    toNextActivity();
                    break;
                default:
                    break;
            }
        }
    };

}
