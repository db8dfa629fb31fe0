package com.github.mikephil.charting.e;

import com.github.mikephil.charting.c.a_2;

/**
 * Stand-in for the chart library's axis label formatter.
 */
public interface d {

    String getFormattedValue(float value, a_2 axis);
}
