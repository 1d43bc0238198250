/*
 * Holds two custom Android permission names as string constants, each prefixed with this app's
 * package name.
 */
package com.lanveza.yingxiong.xiaofang.vivo;

public final class Manifest
{
    public static final class permission
    {
         public static final String KW_SDK_BROADCAST = "com.lanveza.yingxiong.xiaofang.vivo.permission.KW_SDK_BROADCAST";
        public static final String TT_PANGOLIN = "com.lanveza.yingxiong.xiaofang.vivo.openadsdk.permission.TT_PANGOLIN";
    }
}
