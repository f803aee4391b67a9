/*
 * Callback for CheckBox clicks, given the box and its new state.
 */
package com.aigestudio.posack.views;

public interface OnCheckChangedListener {
    void onCheckedChanged(CheckBox checkBox, boolean isChecked);
}
