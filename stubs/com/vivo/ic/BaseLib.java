// Stand-in for the vivo ad SDK's BaseLib (not served by any registry): nothing to set up here.
package com.vivo.ic;

import android.content.Context;

public class BaseLib {

    public static void init(Context context, String tag) {
    }
}
