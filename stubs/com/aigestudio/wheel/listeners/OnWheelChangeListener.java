// Stand-in for the maker's wheel picker library (com.aigestudio.wheel): the wheel's listener.
package com.aigestudio.wheel.listeners;

/**
 * Told what a wheel does: how far it has been dragged, its scroll state (0 idle, 1 dragging,
 * 2 settling) and the value it settles on.
 */
public interface OnWheelChangeListener {
    void onWheelScrolled(float offset, float speed);

    void onWheelScrollStateChanged(int state);

    void onWheelSelected(int index, String value);
}
