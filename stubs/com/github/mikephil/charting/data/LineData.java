// Stand-in for MPAndroidChart's chart data (com.github.mikephil.charting.data.LineData): the line series shown.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<LineDataSet> dataSets;

    public LineData(LineDataSet... dataSets) {
        // The sets stay in a fixed-size list and no value bounds are worked out, unlike
        // MPAndroidChart, which copies them into a growable list and computes its min and max.
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public LineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }
}
