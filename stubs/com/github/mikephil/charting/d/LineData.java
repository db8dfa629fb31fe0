package com.github.mikephil.charting.d;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chart library's line data: the lines of one chart.
 */
public class LineData {
    private final List<LineDataSet> dataSets = new ArrayList<>();

    public LineData(LineDataSet dataSet) {
        dataSets.add(dataSet);
    }

    /**
     * Adds null too, unlike the library, which skips it.
     */
    public void addDataSet(LineDataSet dataSet) {
        dataSets.add(dataSet);
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }
}
