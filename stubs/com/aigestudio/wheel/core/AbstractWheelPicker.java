// Stand-in for the maker's wheel picker library (com.aigestudio.wheel): a small working wheel view.
package com.aigestudio.wheel.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.aigestudio.wheel.listeners.OnWheelChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text values. It draws itemCount rows centred on the current value, a
 * vertical drag moves the selection, and on release it snaps to the nearest row. The listener
 * hears the drag offset, the scroll state (0 idle, 1 dragging, 2 settling) and the value settled
 * on. Odd item counts are the usual ones: the current row then sits in the middle.
 */
public abstract class AbstractWheelPicker extends View {
    private static final int STATE_IDLE = 0;
    private static final int STATE_DRAGGING = 1;
    private static final int STATE_SETTLING = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> values;
    private int current;
    private OnWheelChangeListener listener;

    private int textSize = 24;
    private int itemSpace = 16;
    private int itemCount = 5;
    private int textColor = 0xff888888;
    private int currentTextColor = 0xff000000;

    /** Drag distance in px since the finger went down; positive moves earlier values in. */
    private float offset;
    private float lastY;
    private long lastTime;
    private int state = STATE_IDLE;

    protected AbstractWheelPicker(Context context, List<String> values, int index) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        this.values = new ArrayList<String>(values);
        current = clampIndex(index);
    }

    /**
     * Numbers from..to as text, padded to at least two digits ("01", "59", "2024").
     */
    protected static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<String>();
        for (int i = from; i <= to; i++) list.add(i < 10 ? "0" + i : String.valueOf(i));
        return list;
    }

    /**
     * Replaces the values and keeps the current index, clamped to the new list. If the value
     * shown changes, the listener hears the new one.
     */
    protected void setData(List<String> newValues) {
        String old = values.isEmpty() ? null : values.get(current);
        values = new ArrayList<String>(newValues);
        current = clampIndex(current);
        offset = 0;
        requestLayout();
        invalidate();
        if (null != listener && !values.isEmpty() && !values.get(current).equals(old))
            listener.onWheelSelected(current, values.get(current));
    }

    /**
     * Also tells the new listener the current value once, so it holds a value before any drag.
     */
    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.listener = listener;
        if (null != listener && !values.isEmpty())
            listener.onWheelSelected(current, values.get(current));
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        paint.setTextSize(textSize);
        requestLayout();
        invalidate();
    }

    public void setItemSpace(int itemSpace) {
        this.itemSpace = itemSpace;
        requestLayout();
        invalidate();
    }

    public void setItemCount(int itemCount) {
        this.itemCount = Math.max(1, itemCount);
        requestLayout();
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setCurrentTextColor(int currentTextColor) {
        this.currentTextColor = currentTextColor;
        invalidate();
    }

    private int clampIndex(int index) {
        if (values.isEmpty()) return 0;
        return Math.max(0, Math.min(values.size() - 1, index));
    }

    private int rowHeight() {
        return Math.max(1, textSize + itemSpace);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (String value : values) widest = Math.max(widest, paint.measureText(value));
        int width = (int) Math.ceil(widest) + textSize + getPaddingLeft() + getPaddingRight();
        int height = rowHeight() * itemCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (values.isEmpty()) return;
        int rowHeight = rowHeight();
        float centerX = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        float centerY = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
        float textMiddle = (paint.ascent() + paint.descent()) / 2f;
        // The (fractional) index now at the centre line.
        float position = current - offset / rowHeight;
        int nearest = Math.round(position);
        float half = itemCount / 2f;
        int first = Math.max(0, (int) Math.floor(position - half));
        int last = Math.min(values.size() - 1, (int) Math.ceil(position + half));
        for (int i = first; i <= last; i++) {
            float distance = i - position;
            if (Math.abs(distance) >= half) continue;
            paint.setColor(i == nearest ? currentTextColor : textColor);
            canvas.drawText(values.get(i), centerX, centerY + distance * rowHeight - textMiddle, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (values.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (null != getParent()) getParent().requestDisallowInterceptTouchEvent(true);
                lastY = event.getY();
                lastTime = event.getEventTime();
                offset = 0;
                setState(STATE_DRAGGING);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == STATE_DRAGGING) drag(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state != STATE_DRAGGING) return true;
                if (event.getActionMasked() == MotionEvent.ACTION_UP) drag(event);
                settle();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void drag(MotionEvent event) {
        float y = event.getY();
        float dy = y - lastY;
        long dt = event.getEventTime() - lastTime;
        lastY = y;
        lastTime = event.getEventTime();
        int rowHeight = rowHeight();
        // Stop at the first and the last value.
        float max = current * rowHeight;
        float min = -(values.size() - 1 - current) * rowHeight;
        offset = Math.max(min, Math.min(max, offset + dy));
        float speed = dt > 0 ? dy * 1000f / dt : 0;
        if (null != listener) listener.onWheelScrolled(offset, speed);
        invalidate();
    }

    private void settle() {
        setState(STATE_SETTLING);
        current = clampIndex(current - Math.round(offset / rowHeight()));
        offset = 0;
        invalidate();
        if (null != listener) listener.onWheelSelected(current, values.get(current));
        setState(STATE_IDLE);
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        if (null != listener) listener.onWheelScrollStateChanged(newState);
    }
}
