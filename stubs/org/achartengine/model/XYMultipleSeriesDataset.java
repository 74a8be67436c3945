// Stand-in for achartengine's dataset (a chart renderer, not served): it keeps its series.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesDataset {
    private final List<XYSeries> series = new ArrayList<>();

    public void addSeries(XYSeries series) {
        this.series.add(series);
    }

    public XYSeries getSeriesAt(int index) {
        return series.get(index);
    }
}
