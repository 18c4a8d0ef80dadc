// Stand-in for MPAndroidChart (not served; a renderer, not rebuilt here): the data sets a chart shows.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<D extends DataSet<?>> {

    private final List<D> dataSets;
    private IValueFormatter valueFormatter;

    @SafeVarargs
    public ChartData(D... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public List<D> getDataSets() {
        return dataSets;
    }

    /** Whether the values are written next to the points, for every data set. */
    public void setDrawValues(boolean drawValues) {
        for (D set : dataSets) {
            set.setDrawValues(drawValues);
        }
    }

    public void setValueFormatter(IValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public IValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
