// Stands in for MPAndroidChart's line chart data provider type (no registry here serves the library).
package com.github.mikephil.charting.interfaces.dataprovider;

public interface LineDataProvider {
}
