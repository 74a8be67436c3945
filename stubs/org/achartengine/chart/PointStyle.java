// Stand-in for achartengine's point style (a chart renderer, not served).
package org.achartengine.chart;

public enum PointStyle {
    CIRCLE
}
