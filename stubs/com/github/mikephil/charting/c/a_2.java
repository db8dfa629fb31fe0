package com.github.mikephil.charting.c;

import com.github.mikephil.charting.e.d;

/**
 * Stand-in for the chart library's axis: keeps its range and label formatter.
 */
public class a_2 {
    private float axisMinimum;
    private float axisMaximum;
    private d valueFormatter;

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    /**
     * The step between labels; nothing is drawn, so it is not kept.
     */
    public void setGranularity(float step) {
    }

    public void setValueFormatter(d formatter) {
        valueFormatter = formatter;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    /**
     * Gives null until set, unlike the library's axis, which supplies a default formatter.
     */
    public d getValueFormatter() {
        return valueFormatter;
    }
}
