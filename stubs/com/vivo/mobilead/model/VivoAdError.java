// Stand-in for the vivo ad SDK's model.VivoAdError (not served by any registry).
package com.vivo.mobilead.model;

public class VivoAdError {
    private final int mErrorCode;
    private final String mErrorMsg;

    public VivoAdError(int errorCode, String errorMsg) {
        mErrorCode = errorCode;
        mErrorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

    @Override
    public String toString() {
        return "VivoAdError{code=" + mErrorCode + ", msg=" + mErrorMsg + "}";
    }
}
