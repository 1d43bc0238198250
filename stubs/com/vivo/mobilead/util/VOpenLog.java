// Stand-in for the vivo ad SDK's VOpenLog (not served by any registry): the log switch.
package com.vivo.mobilead.util;

public class VOpenLog {
    private static boolean sEnableLog;

    public static void setEnableLog(boolean enable) {
        sEnableLog = enable;
    }
}
