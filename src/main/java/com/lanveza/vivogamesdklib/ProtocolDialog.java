/*
 * Consent dialog driven by two buttons in its layout. Agree writes 1 to the preferences,
 * dismisses, then calls the callback's agree(); decline dismisses and calls cancel(). The callback
 * should be set before the user can click; with none set, the buttons still dismiss and agree
 * still stores consent.
 */
package com.lanveza.vivogamesdklib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Shows the user agreement and privacy policy with an agree and a decline button. Agreeing stores
 * the consent that GongGaoActivity reads on later launches.
 */
public class ProtocolDialog extends Dialog {

    public interface ProtocolDialogCallback {
        void agree();

        void cancel();
    }

    private ProtocolDialogCallback mCallback;

    public ProtocolDialog(Activity activity) {
        super(activity);
    }

    public void setCallback(ProtocolDialogCallback callback) {
        mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.protocol_dialog);
        // Back and outside touches do nothing, so the dialog ends only through one of the two
        // buttons or a dismiss() call from code.
        setCancelable(false);

        findViewById(R.id.protocol_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same preference file and key as GongGaoActivity's getPreferences().
                getContext().getSharedPreferences(AdApplication.game_package_name, Context.MODE_PRIVATE).edit()
                        .putInt(AdApplication.game_package_name, 1).apply();
                dismiss();
                if (mCallback != null) {
                    mCallback.agree();
                }
            }
        });

        // Declining writes nothing, so consent stays unset and the dialog appears again on a later
        // launch.
        findViewById(R.id.protocol_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCallback != null) {
                    mCallback.cancel();
                }
            }
        });
    }
}
