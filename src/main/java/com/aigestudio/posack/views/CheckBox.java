/*
 * Check box drawn as two stacked images in a frame, one for each state, with images and tints read
 * from XML attributes. A click on whichever image is visible flips the state, notifies the
 * listener and swaps visibility. setCheckState changes the state without notifying the listener.
 */
package com.aigestudio.posack.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.aigestudio.posack.R;

public class CheckBox extends FrameLayout implements View.OnClickListener {
    private AppCompatImageView uncheckedImage, checkedImage;
    private boolean checked;

    private OnCheckChangedListener listener;

    public CheckBox(Context context) {
        this(context, null);
    }

    public CheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A color that is not set defaults to 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckBox);
        int uncheckedColor = typedArray.getColor(R.styleable.CheckBox_checkboxTintOff, 0x0);
        int checkedColor = typedArray.getColor(R.styleable.CheckBox_checkboxTintOn, 0x0);
        int uncheckedRes = typedArray.getResourceId(R.styleable.CheckBox_checkboxImageOff, 0);
        int checkedRes = typedArray.getResourceId(R.styleable.CheckBox_checkboxImageOn, 0);
        typedArray.recycle();

        // Both images sit in the same spot of the frame; updateImages keeps exactly one visible,
        // so only that one can take a click.
        uncheckedImage = new AppCompatImageView(getContext());
        uncheckedImage.setOnClickListener(this);
        uncheckedImage.setColorFilter(uncheckedColor);
        uncheckedImage.setImageResource(uncheckedRes);
        checkedImage = new AppCompatImageView(getContext());
        checkedImage.setOnClickListener(this);
        checkedImage.setColorFilter(checkedColor);
        checkedImage.setImageResource(checkedRes);

        addView(uncheckedImage, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(checkedImage, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // Shows the unchecked image at first, since checked starts false.
        updateImages();
    }

    private void updateImages() {
        if (checked) {
            uncheckedImage.setVisibility(GONE);
            checkedImage.setVisibility(VISIBLE);
        } else {
            uncheckedImage.setVisibility(VISIBLE);
            checkedImage.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        checked = !checked;
        // The listener runs before updateImages, so the old image is still showing during the
        // callback.
        if (null != listener) listener.onCheckedChanged(this, checked);
        updateImages();
    }

    /**
     * Updates the images only and calls no listener, so a state set from code is not reported
     * back.
     */
    public void setCheckState(boolean checked) {
        this.checked = checked;
        updateImages();
    }

    public void setOnCheckedChangeListener(OnCheckChangedListener listener) {
        this.listener = listener;
    }
}
