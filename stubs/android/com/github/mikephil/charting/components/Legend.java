// Stand-in for MPAndroidChart (not served; a renderer, not rebuilt here): the legend of a chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    /**
     * Each of these enums holds one constant here; MPAndroidChart's also have HORIZONTAL, CENTER,
     * BOTTOM and LEFT.
     */
    public enum LegendOrientation {
        VERTICAL
    }

    public enum LegendVerticalAlignment {
        TOP
    }

    public enum LegendHorizontalAlignment {
        RIGHT
    }

    private LegendOrientation orientation;
    private LegendVerticalAlignment verticalAlignment;
    private LegendHorizontalAlignment horizontalAlignment;
    private float xEntrySpace;
    private float yEntrySpace;

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public void setVerticalAlignment(LegendVerticalAlignment verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
    }

    public void setXEntrySpace(float xEntrySpace) {
        this.xEntrySpace = xEntrySpace;
    }

    public void setYEntrySpace(float yEntrySpace) {
        this.yEntrySpace = yEntrySpace;
    }
}
