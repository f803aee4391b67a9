/*
 * Callback for the amount keypad; it receives the whole typed text, or "0.0" when empty.
 */
package com.aigestudio.posack.views;

public interface OnAmountChangeListener {
    void onAmountChanged(String amount);
}
