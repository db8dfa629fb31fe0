/*
 * Chart set-up helpers called on a LineChart and its axes: no-data text, axis ranges and
 * formatters, the icon for each point, and the lines. setData installs a new LineData holding one
 * line, and addData and addData2 append to it, so setData must come first. Every line is built by
 * line() from a label, colour, points and width.
 */
package com.renbenix.wdmj.common;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.c.a_2;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.d.LineData;
import com.github.mikephil.charting.d.LineDataSet;
import com.github.mikephil.charting.d.i;
import com.github.mikephil.charting.e.d;
import com.wd.R;

import java.util.List;

/**
 * Sets up the health sign line chart: axes, point icons and lines.
 */
public class MpLineChartUtil {

    public void initGeneral(LineChart chart) {
        // Shown in place of the chart until data is set.
        chart.setNoDataText("暂无数据");
    }

    /**
     * One step per label, from 0 to the last label.
     */
    public void initXAxis(a_2 xAxis, List<String> labels) {
        // The range covers the label indexes exactly: with 7 labels it runs 0 to 6, and
        // granularity 1 keeps one step per index.
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(labels.size() - 1);
        xAxis.setGranularity(1);
    }

    public static void setValueFormatter(a_2 axis, d formatter) {
        axis.setValueFormatter(formatter);
    }

    public void initYAxis(a_2 yAxis, float min, float max, float interval) {
        // interval becomes the granularity, the smallest step between axis values.
        yAxis.setAxisMinimum(min);
        yAxis.setAxisMaximum(max);
        yAxis.setGranularity(interval);
    }

    /**
     * The point icon: low below low, high above high, else normal.
     */
    public Drawable getDrawable(Context ctx, double value, double low, double high) {
        // The bounds themselves count as normal. With low 90 and high 140, both 90 and 140 get the
        // normal icon and 89.9 gets the low one.
        if (value < low) {
            return ctx.getDrawable(R.drawable.ic_chart_low);
        }
        if (value > high) {
            return ctx.getDrawable(R.drawable.ic_chart_high);
        }
        return ctx.getDrawable(R.drawable.ic_chart_normol);
    }

    /**
     * Makes the points the chart's only line.
     */
    public void setData(LineChart chart, String label, int color, List<i> points, float width) {
        chart.setData(new LineData(line(label, color, points, width)));
    }

    public void addData(LineChart chart, String label, int color, List<i> points, float width) {
        // Appends to the LineData that setData installed, so setData must already have run on this
        // chart.
        chart.getLineData().addDataSet(line(label, color, points, width));
    }

    /**
     * Adds the reference line, dashed.
     */
    public void addData2(LineChart chart, String label, int color, List<i> points, float width) {
        LineDataSet line = line(label, color, points, width);
        // Dashes of 10 with gaps of 5. HostExample picks out reference lines by this dashed flag.
        line.enableDashedLine(10f, 5f, 0f);
        chart.getLineData().addDataSet(line);
    }

    private LineDataSet line(String label, int color, List<i> points, float width) {
        LineDataSet line = new LineDataSet(points, label);
        line.setColor(color);
        line.setLineWidth(width);
        return line;
    }
}
