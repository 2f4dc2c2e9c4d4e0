// Stands in for MPAndroidChart's y axis (no registry here serves the chart library): the lowest value
// it shows.
package com.github.mikephil.charting.components;

public class YAxis {
    private float axisMinimum;

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }
}
