// Stand-in for MPAndroidChart's PieChart: draws one slice per entry of its PieData, sized by value,
// with an optional hole, and each slice's value (through the data's ValueFormatter) and label.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends View {

    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PieData data;
    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float transparentCircleRadius = 55f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    /** Slows the fling after a rotating drag; this stand-in does not rotate, so there is none. */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** Radius of the half-transparent ring around the hole, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /**
     * No legend and no description are drawn here, where the library shows both by default.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // With no data this draws nothing, while the library writes its no-data text.
        if (data == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - set.getSelectionShift() * density;
        float hole = drawHole ? radius / 2f : 0f;
        float total = data.getYValueSum();
        // Slices are arcs of a ring from the hole to the rim, so the hole stays empty.
        float mid = (radius + hole) / 2f;
        RectF ring = new RectF(cx - mid, cy - mid, cx + mid, cy + mid);
        float gap = set.getEntryCount() > 1 ? (float) Math.toDegrees(set.getSliceSpace() * density / radius) : 0f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius - hole);
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getValue() / total * 360f;
            if (sweep > gap) {
                paint.setColor(set.getColor(i));
                canvas.drawArc(ring, angle + gap / 2f, sweep - gap, false, paint);
            }
            angle += sweep;
        }
        if (drawHole) {
            float outer = radius * transparentCircleRadius / 100f;
            if (outer > hole) {
                paint.setColor(Color.argb(100, 255, 255, 255));
                paint.setStrokeWidth(outer - hole);
                canvas.drawCircle(cx, cy, (outer + hole) / 2f, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, hole, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(set.getValueTextColor());
        paint.setTextSize(set.getValueTextSize() * density);
        angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = entry.getValue() / total * 360f;
            double middle = Math.toRadians(angle + sweep / 2f);
            float x = cx + mid * (float) Math.cos(middle), y = cy + mid * (float) Math.sin(middle);
            float value = usePercentValues ? entry.getValue() / total * 100f : entry.getValue();
            canvas.drawText(set.getValueFormatter().getFormattedValue(value), x, y, paint);
            if (entry.getLabel() != null) {
                canvas.drawText(entry.getLabel(), x, y + paint.getTextSize(), paint);
            }
            angle += sweep;
        }
    }
}
