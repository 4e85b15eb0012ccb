/* Stand-in for MPAndroidChart (a renderer, not served), under the names the app calls: keeps its data, draws it plainly, reports touched entries. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.h;

import java.util.List;

/** PieChart: slices clockwise from the rotation angle, each as wide as its share of the sum. */
public class PieChart extends Chart<h> {
    private float rotationAngle = 270f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterText(CharSequence text) {
    }

    public void setCenterTextSize(float size) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
    }

    public void setHoleColor(int color) {
    }

    public void setHoleRadius(float percent) {
    }

    public void setTransparentCircleRadius(float percent) {
    }

    public void setTransparentCircleColor(int color) {
    }

    public void setTransparentCircleAlpha(int alpha) {
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
    }

    public void setDrawEntryLabels(boolean enabled) {
    }

    public void setUsePercentValues(boolean enabled) {
    }

    public void setEntryLabelColor(int color) {
    }

    public void setEntryLabelTextSize(float size) {
    }

    private float total() {
        float sum = 0;
        for (PieEntry entry : data.set.getEntries()) {
            sum += entry.getY();
        }
        return sum;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float sum = total();
        float size = Math.min(getWidth(), getHeight());
        RectF oval = new RectF((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        float start = rotationAngle;
        List<PieEntry> entries = data.set.getEntries();
        for (int i = 0; i < entries.size(); i++) {
            float sweep = sum <= 0 ? 0 : entries.get(i).getY() / sum * 360f;
            paint.setColor(data.set.getColor(i));
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
    }

    @Override
    protected Object[] entryAt(float x, float y) {
        float dx = x - getWidth() / 2f, dy = y - getHeight() / 2f;
        if (Math.hypot(dx, dy) > Math.min(getWidth(), getHeight()) / 2f) {
            return null;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float offset = ((angle - rotationAngle) % 360 + 360) % 360;
        float sum = total(), start = 0;
        List<PieEntry> entries = data.set.getEntries();
        for (PieEntry entry : entries) {
            float sweep = sum <= 0 ? 0 : entry.getY() / sum * 360f;
            if (offset >= start && offset < start + sweep) {
                return new Object[]{entry, 0};
            }
            start += sweep;
        }
        return null;
    }
}
