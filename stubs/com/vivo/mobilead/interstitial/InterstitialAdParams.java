// Stand-in for the vivo ad SDK's InterstitialAdParams (not served by any registry): keeps what is
// set.
package com.vivo.mobilead.interstitial;

import com.vivo.mobilead.model.BackUrlInfo;

public class InterstitialAdParams {
    private final String mPositionId;
    private final BackUrlInfo mBackUrlInfo;

    private InterstitialAdParams(Builder builder) {
        mPositionId = builder.mPositionId;
        mBackUrlInfo = builder.mBackUrlInfo;
    }

    public static class Builder {
        private final String mPositionId;
        private BackUrlInfo mBackUrlInfo;

        public Builder(String positionId) {
            mPositionId = positionId;
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            mBackUrlInfo = backUrlInfo;
            return this;
        }

        public InterstitialAdParams build() {
            return new InterstitialAdParams(this);
        }
    }
}
