package com.github.mikephil.charting.c;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.d.i;

/**
 * Stand-in for the chart library's marker: a view of the given layout, refreshed with the point
 * the chart highlights. It is not drawn, so the chart it belongs to is not kept.
 */
public class MarkerView extends RelativeLayout {
    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(LineChart chart) {
    }

    /**
     * Empty here; the library's base marker measures and lays itself out in this call.
     */
    public void refreshContent(i entry) {
    }
}
