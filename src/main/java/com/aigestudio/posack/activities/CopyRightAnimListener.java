package com.aigestudio.posack.activities;

import android.view.animation.Animation;

import com.aigestudio.posack.listener.SimpleAnimationListener;

class CopyRightAnimListener extends SimpleAnimationListener {
    final SplashActivity activity;

    CopyRightAnimListener(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Records that the animation is done. The main screen opens here only if setup already
     * finished; otherwise SplashRunnable opens it.
     */
    public void onAnimationEnd(Animation animation) {
        activity.animationDone = true;
        if (activity.dataReady) activity.launchMain();
    }
}
