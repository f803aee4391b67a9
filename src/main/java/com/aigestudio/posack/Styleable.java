package com.aigestudio.posack;

/**
 * Attribute arrays for obtainStyledAttributes; each lists its attributes' ids in ascending order.
 */
public final class Styleable {
    /**
     * Indices: 0 unchecked image, 1 checked image, 2 unchecked tint, 3 checked tint.
     */
    public static final int[] CheckBox = {R.attr.checkboxImageOff, R.attr.checkboxImageOn,
            R.attr.checkboxTintOff, R.attr.checkboxTintOn};
}
