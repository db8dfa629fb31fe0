package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.c.MarkerView;
import com.github.mikephil.charting.c.a_2;
import com.github.mikephil.charting.d.LineData;
import com.github.mikephil.charting.d.i;

/**
 * Stand-in for the chart library's line chart (a renderer, not rebuilt here): it keeps the data,
 * axes and marker it is given and draws nothing, so the no-data text is not kept.
 */
public class LineChart extends View {
    private final a_2 xAxis = new a_2();
    private final a_2 axisLeft = new a_2();
    private LineData data;
    private MarkerView marker;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getLineData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
    }

    /**
     * Drops the data.
     */
    public void u() {
        data = null;
    }

    public a_2 getXAxis() {
        return xAxis;
    }

    public a_2 getAxisLeft() {
        return axisLeft;
    }

    public void setNoDataText(String text) {
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public MarkerView getMarker() {
        return marker;
    }

    /**
     * As a tap on the point at x of the given line: the marker shows that point.
     */
    public void highlightValue(float x, int dataSetIndex) {
        // Refreshes the marker at once for each point at x, and an index past the lines throws
        // here, whereas MPAndroidChart clears the highlight and refreshes the marker on drawing.
        for (i entry : data.getDataSets().get(dataSetIndex).getEntries()) {
            if (entry.getX() == x && marker != null) {
                marker.refreshContent(entry);
            }
        }
    }
}
