// Stand-in for MPAndroidChart's line chart view (com.github.mikephil.charting.charts.LineChart): no chart
// renderer is rebuilt. It keeps the data and axes it is given (getData, getXAxis, getAxisRight read them back) and
// draws each series as a simple polyline with its point circles, values and x labels. Gestures, zoom and
// animation are accepted and ignored.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Ignored here, while MPAndroidChart uses this value as the friction that slows a fling after
     * a drag.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    /**
     * Ignored here, while MPAndroidChart lets a pinch scale both axes at once when this is
     * enabled.
     */
    public void setPinchZoom(boolean enabled) {
    }

    /**
     * Only redraws at once, unlike MPAndroidChart, which animates the drawing along x over the
     * given time.
     */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws nothing here, whereas MPAndroidChart draws its no-data text when no data is set.
        if (data == null) {
            return;
        }
        // The x range always takes in the axis minimum, 0 unless set, while MPAndroidChart fits it
        // to the data unless a minimum is set.
        float minX = xAxis.getAxisMinimum(), maxX = minX, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minY > maxY) {
            return;
        }
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, xAxis.getTextSize(), getResources().getDisplayMetrics());
        float pad = textSize * 2;
        float w = getWidth() - 2 * pad, h = getHeight() - 2 * pad;
        float spanX = maxX > minX ? maxX - minX : 1, spanY = maxY > minY ? maxY - minY : 1;
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        for (LineDataSet set : data.getDataSets()) {
            float lastX = 0, lastY = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = pad + (e.getX() - minX) / spanX * w;
                float y = pad + h - (maxY > minY ? (e.getY() - minY) / spanY * h : h / 2);
                paint.setColor(set.getColor());
                paint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
                if (i > 0) {
                    canvas.drawLine(lastX, lastY, x, y, paint);
                }
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(i < set.getCircleColors().size() ? set.getCircleColors().get(i) : set.getColor());
                    canvas.drawCircle(x, y, textSize / 3, paint);
                }
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getColor());
                    canvas.drawText(String.valueOf(e.getY()), x, y - textSize / 2, paint);
                }
                if (xAxis.isDrawLabelsEnabled()) {
                    paint.setColor(xAxis.getTextColor());
                    canvas.drawText(xAxis.getValueFormatter() != null
                            ? xAxis.getValueFormatter().getFormattedValue(e.getX()) : String.valueOf(e.getX()),
                            x, getHeight() - textSize / 2, paint);
                }
                lastX = x;
                lastY = y;
            }
        }
    }
}
