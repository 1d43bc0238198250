// Stand-in for the vivo ad SDK's BaseLib (not served by any registry): keeps the context.
package com.vivo.ic;

import android.content.Context;

public class BaseLib {
    private static Context sContext;

    public static void init(Context context, String tag) {
        sContext = context.getApplicationContext();
    }
}
