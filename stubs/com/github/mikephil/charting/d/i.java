package com.github.mikephil.charting.d;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the chart library's point: x, y, its icon and a tag.
 */
public class i {
    private final float x;
    private final float y;
    private final Drawable icon;
    private Object data;

    public i(float x, float y, Drawable icon) {
        this.x = x;
        this.y = y;
        this.icon = icon;
    }

    /**
     * Sets the point's tag.
     */
    public void a(Object data) {
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Drawable getIcon() {
        return icon;
    }

    public Object getData() {
        return data;
    }
}
