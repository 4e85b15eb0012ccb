/* Stand-in for MPAndroidChart (a renderer, not served), under the names the app calls: keeps its data, draws it plainly, reports touched entries. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * BarChart: bars stand along the width from the smallest to the largest x, half a bar width to
 * each side, and rise with their y from the bottom.
 */
public class a_2 extends Chart<com.github.mikephil.charting.data.a_2> {
    private final XAxis xAxis = new XAxis();
    private final YAxis leftAxis = new YAxis();
    private final YAxis rightAxis = new YAxis();

    public a_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? leftAxis : rightAxis;
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setVisibleXRangeMaximum(float range) {
    }

    public void setFitBars(boolean fit) {
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    private float[] xRange() {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (com.github.mikephil.charting.e.b.a_2 set : data.sets) {
            for (BarEntry entry : set.getEntries()) {
                min = Math.min(min, entry.getX());
                max = Math.max(max, entry.getX());
            }
        }
        float half = data.barWidth / 2;
        return new float[]{min - half, max + half};
    }

    private float toPixel(float x, float[] range) {
        return (x - range[0]) / Math.max(range[1] - range[0], 1e-6f) * getWidth();
    }

    @Override
    protected void drawData(Canvas canvas) {
        float[] range = xRange();
        float top = 0;
        for (com.github.mikephil.charting.e.b.a_2 set : data.sets) {
            for (BarEntry entry : set.getEntries()) {
                top = Math.max(top, entry.getY());
            }
        }
        float barPixels = toPixel(range[0] + data.barWidth, range);
        for (com.github.mikephil.charting.e.b.a_2 set : data.sets) {
            List<BarEntry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                BarEntry entry = entries.get(i);
                float center = toPixel(entry.getX(), range);
                float height = top <= 0 ? 0 : entry.getY() / top * getHeight();
                paint.setColor(set.getColor(i));
                canvas.drawRect(center - barPixels / 2, getHeight() - height, center + barPixels / 2, getHeight(), paint);
            }
        }
    }

    @Override
    protected Object[] entryAt(float x, float y) {
        float[] range = xRange();
        float value = range[0] + x / Math.max(getWidth(), 1) * (range[1] - range[0]);
        for (int index = 0; index < data.sets.size(); index++) {
            for (BarEntry entry : data.sets.get(index).getEntries()) {
                if (Math.abs(entry.getX() - value) <= data.barWidth / 2) {
                    return new Object[]{entry, index};
                }
            }
        }
        return null;
    }
}
