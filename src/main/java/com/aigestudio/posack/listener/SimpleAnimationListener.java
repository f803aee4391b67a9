package com.aigestudio.posack.listener;

import android.view.animation.Animation;

/**
 * Does nothing on each callback, so that subclasses override only the ones they need.
 */
public class SimpleAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
