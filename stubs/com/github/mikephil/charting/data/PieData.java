// Stand-in for MPAndroidChart's PieData: holds one PieDataSet and styles its value labels.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class PieData {

    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public float getYValueSum() {
        float sum = 0;
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            sum += dataSet.getEntryForIndex(i).getValue();
        }
        return sum;
    }

    public void setValueTextSize(float size) {
        // Stored as given, whereas MPAndroidChart converts the size from dp to pixels.
        dataSet.valueTextSize = size;
    }

    public void setValueTextColor(int color) {
        dataSet.valueTextColor = color;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        dataSet.valueFormatter = formatter;
    }
}
