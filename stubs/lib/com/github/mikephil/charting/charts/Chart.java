/* Stand-in for MPAndroidChart (a renderer, not served), under the names the app calls: keeps its data, draws it plainly, reports touched entries. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.c;

/** A view that keeps its data and hands a touched entry to the selection listener. */
public abstract class Chart<T extends ChartData> extends View {
    protected T data;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private Description description = new Description();
    private String noDataText = "";
    private c listener;
    private boolean touchEnabled = true;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setOnChartValueSelectedListener(c listener) {
        this.listener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
    }

    public void setExtraBottomOffset(float offset) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void highlightValues(Object highlights) {
    }

    /** The chart appears at once; the animation is left out. */
    public void animateY(int durationMillis) {
    }

    public void animateY(int durationMillis, com.github.mikephil.charting.a.b_2 easing) {
    }

    /** The entry under x, y and the index of its data set, or null. */
    protected abstract Object[] entryAt(float x, float y);

    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            paint.setColor(0xFF999999);
            paint.setTextSize(36);
            canvas.drawText(noDataText, 16, getHeight() / 2f, paint);
        } else {
            drawData(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            Object[] hit = data.highlightEnabled ? entryAt(event.getX(), event.getY()) : null;
            if (hit == null) {
                listener.a();
            } else {
                Entry entry = (Entry) hit[0];
                listener.a(entry, new com.github.mikephil.charting.d.c(entry.getX(), entry.getY(), (Integer) hit[1]));
            }
        }
        return true;
    }
}
