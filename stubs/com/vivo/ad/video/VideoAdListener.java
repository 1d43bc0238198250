// Stand-in for the vivo ad SDK's VideoAdListener (not served by any registry).
package com.vivo.ad.video;

public interface VideoAdListener {
    void onAdLoad();

    void onAdFailed(String reason);

    void onVideoStart();

    void onVideoCompletion();

    void onVideoClose(int playTime);

    void onVideoCloseAfterComplete();

    void onVideoError(String reason);

    void onFrequency();

    void onNetError(String msg);

    void onRequestLimit();

    void onVideoCached();

    void onRewardVerify();
}
