/*
 * Holds an Intent and request code and starts that activity for result only when the animation it
 * listens to ends, so the animation plays out before the next screen opens; the result returns to
 * the BillEditActivity.
 */
package com.aigestudio.posack.activities;

import android.content.Intent;
import android.view.animation.Animation;

import com.aigestudio.posack.listener.SimpleAnimationListener;

class DelayedStartListener extends SimpleAnimationListener {
    final Intent intent;
    final int requestCode;
    final BillEditActivity activity;

    DelayedStartListener(BillEditActivity activity, Intent intent, int requestCode) {
        this.activity = activity;
        this.intent = intent;
        this.requestCode = requestCode;
    }

    public void onAnimationEnd(Animation animation) {
        activity.startActivityForResult(intent, requestCode);
    }
}
