// Stand-in for the vivo ad SDK's AdParams (not served by any registry): keeps what is set.
package com.vivo.mobilead.unified.base;

public class AdParams {
    private final String mPositionId;
    private final int mVideoPolicy;
    private final int mNativeExpressWidth;
    private final int mNativeExpressHeight;

    private AdParams(Builder builder) {
        mPositionId = builder.mPositionId;
        mVideoPolicy = builder.mVideoPolicy;
        mNativeExpressWidth = builder.mNativeExpressWidth;
        mNativeExpressHeight = builder.mNativeExpressHeight;
    }

    /** Width in dp; 0 when none was set. */
    public int getNativeExpressWidth() {
        return mNativeExpressWidth;
    }

    /** Height in dp; 0 when none was set. */
    public int getNativeExpressHeight() {
        return mNativeExpressHeight;
    }

    public static class Builder {
        private final String mPositionId;
        private int mVideoPolicy;
        private int mNativeExpressWidth;
        private int mNativeExpressHeight;

        public Builder(String positionId) {
            mPositionId = positionId;
        }

        public Builder setVideoPolicy(int videoPolicy) {
            mVideoPolicy = videoPolicy;
            return this;
        }

        public Builder setNativeExpressWidth(int widthDp) {
            mNativeExpressWidth = widthDp;
            return this;
        }

        public Builder setNativeExpressHegiht(int heightDp) {
            mNativeExpressHeight = heightDp;
            return this;
        }

        public AdParams build() {
            return new AdParams(this);
        }
    }
}
