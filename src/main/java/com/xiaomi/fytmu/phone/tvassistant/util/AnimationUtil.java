/*
 * Builds a ready-made looping scale animation for a view to start.
 */
package com.xiaomi.fytmu.phone.tvassistant.util;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class AnimationUtil {

    /**
     * Endless pulse: grows to 1.1 times its size around its centre and back.
     */
    public static ScaleAnimation createScaleAnimation() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Each grow or shrink lasts 800 ms, and REVERSE plays it backwards on alternate repeats,
        // so one full pulse out and back takes 1600 ms.
        scaleAnimation.setDuration(800);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        return scaleAnimation;
    }
}
