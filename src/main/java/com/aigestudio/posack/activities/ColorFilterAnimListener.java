/*
 * When the animation it listens to ends, tints the activity's animatingView grey with a color
 * filter, using the activity's API-level-aware color lookup.
 */
package com.aigestudio.posack.activities;

import android.view.animation.Animation;

import com.aigestudio.posack.R;
import com.aigestudio.posack.listener.SimpleAnimationListener;

class ColorFilterAnimListener extends SimpleAnimationListener {
    final BillEditActivity activity;

    ColorFilterAnimListener(BillEditActivity activity) {
        this.activity = activity;
    }

    public void onAnimationEnd(Animation animation) {
        activity.animatingView.setColorFilter(activity.getColorCompat(R.color.text_grey));
    }
}
