// Stand-in for the vivo ad SDK's VideoAdParams (not served by any registry): keeps what is set.
package com.vivo.mobilead.video;

public class VideoAdParams {
    private final String mPositionId;

    private VideoAdParams(Builder builder) {
        mPositionId = builder.mPositionId;
    }

    public static class Builder {
        private final String mPositionId;

        public Builder(String positionId) {
            mPositionId = positionId;
        }

        public VideoAdParams build() {
            return new VideoAdParams(this);
        }
    }
}
