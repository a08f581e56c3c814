// Stand-in for the ad SDK's ADHelper, which cannot be had here. It shows no ads: the splash and the
// reward video finish at once, and the info ad leaves its container empty.
package com.by.zhangying.adhelper;

import android.app.Activity;
import android.view.ViewGroup;

import com.by.zhangying.adhelper.helper.RewardVideoHelper;

public class ADHelper {
    private static final ADHelper instance = new ADHelper();

    public static ADHelper getInstance() {
        return instance;
    }

    /**
     * Takes the ad switches, the channel order and the joined slot ids. With no ads to show, they
     * are not used.
     */
    public static void init(Activity activity, boolean jrttOff, boolean tencentOff, int showOrder, String ids) {
    }

    public static PageFactory createPageFactory(Activity activity) {
        return new PageFactory();
    }

    /**
     * No video: the listener hears at once that it was closed.
     */
    public void showVideoAD(Activity activity, RewardVideoHelper.OnRewardVideoListener listener) {
        listener.onVideoClose();
    }

    /**
     * No info ad: the container stays as it is.
     */
    public void showInfoAD(Activity activity, ViewGroup container, int n) {
    }

    public static class PageFactory {

        /**
         * No splash ad: the listener hears at once that it is over.
         */
        public void showCoopenAD(Activity activity, OnCoopenListener listener) {
            listener.onCoopenClose();
        }
    }

    public interface OnCoopenListener {
        void onCoopenClose();
    }
}
