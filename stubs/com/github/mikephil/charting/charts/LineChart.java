// Stands in for MPAndroidChart's line chart view (no registry here serves the chart library): the
// view and its left axis.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.YAxis;

public class LineChart extends View {
    private final YAxis axisLeft = new YAxis();

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }
}
