// Stands in for MPAndroidChart's line data set type (no registry here serves the library).
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
