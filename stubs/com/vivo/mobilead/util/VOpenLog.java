// Stand-in for the vivo ad SDK's VOpenLog (not served by any registry): the stand-ins write no
// SDK log, so the switch has nothing to turn on.
package com.vivo.mobilead.util;

public class VOpenLog {

    public static void setEnableLog(boolean enable) {
    }
}
