/*
 * Wraps an AChartEngine line chart that shows one series of points in an Android view. The
 * constructor builds the series, dataset and renderer, creates the GraphicalView and applies
 * default colours and layout. Callers put the view from get_chart into their layout and push new
 * points with either changeData overload, which replaces all points and invalidates the view so it
 * redraws. The setChartSettings overloads change titles, colours and fixed axis limits on the
 * shared renderer.
 */
package com.norvelin.scan_nfc.aicde;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class ChartControl {
    private GraphicalView _chart = null;
    private XYSeries _series = null;
    private XYMultipleSeriesDataset _dataset = null;
    private XYMultipleSeriesRenderer _renderer = null;

    public ChartControl(Context context) {
        // The single unnamed series is the only data shown; changeData clears and refills it in
        // place, so the dataset and view never need rebuilding.
        _series = new XYSeries("");
        _dataset = new XYMultipleSeriesDataset();
        _dataset.addSeries(_series);

        _renderer = buildRenderer(Color.BLUE, PointStyle.CIRCLE, true);
        // Panning is off on both axes, so the user cannot drag the plot away from the set limits.
        _renderer.setPanEnabled(false, false);

        _chart = ChartFactory.getLineChartView(context, _dataset,_renderer);

        // Applies yellow axes and black labels as defaults; callers may call it again with their
        // own titles and colours.
        setChartSettings(null, null, null, Color.YELLOW, Color.BLACK);
    }

    public GraphicalView get_chart(){
        return _chart;
    }

    /**
     * Plots each value against its 1-based position, so {4, 7} gives the points (1,4) and (2,7).
     * The array needs at least one element, because element 0 is read before the loop and an empty
     * array throws.
     */
    public void changeData(float[] arrValueY){
        _series.clear();
        float yMax = arrValueY[0];
        float yMin = arrValueY[0];

        for(int i = 0; i < arrValueY.length; i++){
            _series.add(i+1, arrValueY[i]);

            if (arrValueY[i] > yMax)
                yMax = arrValueY[i];
            if (arrValueY[i] < yMin)
                yMin = arrValueY[i];
        }
        // Marks the view dirty so it redraws with the new points.
        _chart.invalidate();
    }

    /**
     * Pairs x[i] with y[i] for each index of x, so y must be at least as long as x, and y must be
     * non-empty.
     */
    public void changeData(float[] x, float[] y){
        _series.clear();
        float yMax = y[0];
        float yMin = y[0];

        for(int i = 0; i < x.length; i++){
            _series.add(x[i], y[i]);

            if (y[i] > yMax)
                yMax = y[i];
            if (y[i] < yMin)
                yMin = y[i];
        }
        _chart.invalidate();
    }

    /**
     * Builds a renderer with exactly one series renderer, matching the single series in the
     * dataset; the line width is fixed at 3.
     */
    private XYMultipleSeriesRenderer buildRenderer(int color, PointStyle style, boolean fill) {
        XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();

        XYSeriesRenderer r = new XYSeriesRenderer();
        r.setColor(color);
        r.setPointStyle(style);
        r.setFillPoints(fill);
        r.setLineWidth(3);

        renderer.addSeriesRenderer(r);
        return renderer;
    }

    public void setChartSettings(String title, String xTitle, String yTitle, int axesColor, int labelsColor) {
        _renderer.setChartTitle(title);
        _renderer.setXTitle(xTitle);
        _renderer.setYTitle(yTitle);
        _renderer.setAxesColor(axesColor);
        _renderer.setLabelsColor(labelsColor);
        _renderer.setShowGrid(true);
        _renderer.setBackgroundColor(Color.DKGRAY);
        _renderer.setMarginsColor(Color.DKGRAY);

        // Asks the renderer for about 20 x-axis labels and 10 y-axis labels.
        _renderer.setXLabels(20);
        _renderer.setYLabels(10);
        _renderer.setYLabelsAlign(Paint.Align.RIGHT);
        _renderer.setPointSize(2f);
        _renderer.setShowLegend(false);
    }

    /**
     * Sets explicit lower and upper limits for both axes.
     */
    public void setChartSettings(double xMin, double xMax, double yMin, double yMax){
        _renderer.setXAxisMin(xMin);
        _renderer.setXAxisMax(xMax);
        _renderer.setYAxisMin(yMin);
        _renderer.setYAxisMax(yMax);
    }

    /**
     * Changes only the y limits and leaves the x limits as they were.
     */
    public void setChartSettings(double yMin, double yMax){
        _renderer.setYAxisMin(yMin);
        _renderer.setYAxisMax(yMax);
    }
}
