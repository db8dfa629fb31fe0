package com.github.mikephil.charting.d;

import java.util.List;

/**
 * Stand-in for the chart library's line: its points, label, colour, width and dash.
 */
public class LineDataSet {
    private final List<i> entries;
    private final String label;
    private int color;
    private float lineWidth;
    private boolean dashed;

    public LineDataSet(List<i> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dashed = true;
    }

    public List<i> getEntries() {
        return entries;
    }

    public boolean isDashedLineEnabled() {
        return dashed;
    }
}
