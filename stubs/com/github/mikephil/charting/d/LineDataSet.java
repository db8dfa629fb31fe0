package com.github.mikephil.charting.d;

import java.util.List;

/**
 * Stand-in for the chart library's line: keeps its points and whether it is dashed; the label,
 * colour and width are not drawn, so they are not kept.
 */
public class LineDataSet {
    private final List<i> entries;
    private boolean dashed;

    public LineDataSet(List<i> entries, String label) {
        this.entries = entries;
    }

    public void setColor(int color) {
    }

    public void setLineWidth(float width) {
    }

    /**
     * Lengths and phase are ignored; the library builds a dash effect from them.
     */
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
