// Stand-in for the vivo ad SDK's BannerAdParams (not served by any registry): keeps what is set.
package com.vivo.mobilead.banner;

import com.vivo.mobilead.model.BackUrlInfo;

public class BannerAdParams {
    private final String mPositionId;
    private final int mRefreshIntervalSeconds;
    private final BackUrlInfo mBackUrlInfo;

    private BannerAdParams(Builder builder) {
        mPositionId = builder.mPositionId;
        mRefreshIntervalSeconds = builder.mRefreshIntervalSeconds;
        mBackUrlInfo = builder.mBackUrlInfo;
    }

    public static class Builder {
        private final String mPositionId;
        private int mRefreshIntervalSeconds;
        private BackUrlInfo mBackUrlInfo;

        public Builder(String positionId) {
            mPositionId = positionId;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            mRefreshIntervalSeconds = seconds;
            return this;
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            mBackUrlInfo = backUrlInfo;
            return this;
        }

        public BannerAdParams build() {
            return new BannerAdParams(this);
        }
    }
}
