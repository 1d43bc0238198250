// Stand-in for the vivo ad SDK's BackUrlInfo (not served by any registry).
package com.vivo.mobilead.model;

public class BackUrlInfo {
    private final String mBackUrl;
    private final String mBtnName;

    public BackUrlInfo(String backUrl, String btnName) {
        mBackUrl = backUrl;
        mBtnName = btnName;
    }
}
