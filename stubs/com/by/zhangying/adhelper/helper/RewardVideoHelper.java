// Stand-in for the ad SDK's RewardVideoHelper, which cannot be had here. It shows no ads; it only
// holds the listener that ADHelper.showVideoAD calls.
package com.by.zhangying.adhelper.helper;

public class RewardVideoHelper {

    public interface OnRewardVideoListener {
        void onVideoClose();
    }
}
