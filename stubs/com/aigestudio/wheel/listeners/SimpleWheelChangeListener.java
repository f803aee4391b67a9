// Stand-in for the maker's wheel picker library (com.aigestudio.wheel): a listener that does nothing.
package com.aigestudio.wheel.listeners;

/**
 * Does nothing on each call; extend it and override only what you need.
 */
public class SimpleWheelChangeListener implements OnWheelChangeListener {
    @Override
    public void onWheelScrolled(float offset, float speed) {
    }

    @Override
    public void onWheelScrollStateChanged(int state) {
    }

    @Override
    public void onWheelSelected(int index, String value) {
    }
}
