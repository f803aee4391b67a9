package com.aigestudio.posack.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.aigestudio.posack.Styleable;

/**
 * Two stacked images, only one visible at a time. A click on either one flips the state.
 */
public class CheckBox extends FrameLayout implements View.OnClickListener {
    private AppCompatImageView uncheckedImage, checkedImage;
    private boolean checked;

    private OnCheckChangedListener listener;

    public CheckBox(Context context) {
        this(context, null);
    }

    public CheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attribute indices: 0 and 1 are the unchecked and checked image resources, 2 and 3 their
        // tint colors. A color that is not set defaults to 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.CheckBox);
        int uncheckedColor = typedArray.getColor(2, 0x0);
        int checkedColor = typedArray.getColor(3, 0x0);
        int uncheckedRes = typedArray.getResourceId(0, 0);
        int checkedRes = typedArray.getResourceId(1, 0);
        typedArray.recycle();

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

        // Both images are added visible first, so this hides one to match the initial unchecked
        // state.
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
        // The listener sees the new state before the images are swapped.
        checked = !checked;
        if (null != listener) listener.onCheckedChanged(this, checked);
        updateImages();
    }

    /**
     * Changes the state without calling the listener.
     */
    public void setCheckState(boolean checked) {
        this.checked = checked;
        updateImages();
    }

    public void setOnCheckedChangeListener(OnCheckChangedListener listener) {
        this.listener = listener;
    }
}
