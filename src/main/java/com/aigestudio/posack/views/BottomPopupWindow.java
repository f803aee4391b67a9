/*
 * Base for popups shown at the bottom of the screen. The constructor builds the subclass's content
 * view, then sets full width, wrapped height, a background and an animation; toggle shows or hides
 * the popup.
 */
package com.aigestudio.posack.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.aigestudio.posack.R;

public abstract class BottomPopupWindow extends PopupWindow {
    protected Context context;

    public BottomPopupWindow(Context context) {
        super(context);
        this.context = context;
        setContentView(createContentView());
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.main)));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.PosackWindowBottom);
        // Focusable, with outside touches enabled, so a tap outside the popup dismisses it.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    protected abstract View createContentView();

    /**
     * Shows the popup at the bottom of the window that holds parent, or dismisses it if it is
     * already showing.
     */
    public void toggle(View parent) {
        if (!isShowing()) {
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }
}
