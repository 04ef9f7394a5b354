/*
 * Draws a radar chart in onDraw from whatever setData and the two count setters last stored. The
 * setters do not call invalidate, so callers must trigger a redraw after changing them. Drawing
 * runs in three passes: the rings, then the spokes with titles from the first series, then one
 * translucent filled polygon per series with an opaque outline in the same hue. One shared Path is
 * reset and reused for every ring and polygon, and lineOrMove starts each shape at spoke 0.
 */
package com.app.tangkou.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * A radar chart: latitudeNum concentric rings, longtitudeNum spokes titled from the first series,
 * and each series drawn as a filled polygon. A value v lies at v / latitudeNum of the radius
 * (at most the outer ring).
 */
public class SpiderWebChart extends View {
    /**
     * Translucent ARGB fill colours; series s uses index s % 3.
     */
    private static final int[] SERIES_COLORS = {0x66FF6600, 0x663399FF, 0x6633CC66};

    private List<List<TitleValueEntity>> data;
    /**
     * This is the ring count, and also the value that reaches the outer ring.
     */
    private int latitudeNum = 5;
    /**
     * This is the spoke count; below 3, onDraw draws nothing.
     */
    private int longtitudeNum = 5;

    private final Paint webPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public SpiderWebChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Line width and text size are scaled by density so they stay 1dp and 12dp on every
        // screen.
        float density = getResources().getDisplayMetrics().density;
        webPaint.setStyle(Paint.Style.STROKE);
        webPaint.setColor(Color.LTGRAY);
        webPaint.setStrokeWidth(density);
        titlePaint.setColor(Color.DKGRAY);
        titlePaint.setTextSize(12 * density);
    }

    public void setData(List<List<TitleValueEntity>> data) {
        this.data = data;
    }

    public void setLatitudeNum(int latitudeNum) {
        this.latitudeNum = latitudeNum;
    }

    public void setLongtitudeNum(int longtitudeNum) {
        this.longtitudeNum = longtitudeNum;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // No closed web can be drawn with fewer than 3 spokes or with no ring.
        if (longtitudeNum < 3 || latitudeNum < 1) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Room is left around the web for the titles.
        float radius = Math.min(cx, cy) - titlePaint.getTextSize() * 2;
        // For example, a 300x200 px view with 12dp text at density 2 gives radius min(150, 100) -
        // 48 = 52. A view too small for the titles draws nothing.
        if (radius <= 0) {
            return;
        }

        for (int ring = 1; ring <= latitudeNum; ring++) {
            // Ring k of n has radius radius * k / n; for example, 5 rings at radius 100 give 20,
            // 40, 60, 80 and 100.
            float r = radius * ring / latitudeNum;
            path.reset();
            for (int i = 0; i < longtitudeNum; i++) {
                lineOrMove(i, cx + r * cos(i), cy + r * sin(i));
            }
            path.close();
            canvas.drawPath(path, webPaint);
        }

        // Titles come only from the first series; with no data, the spokes are drawn without
        // titles.
        List<TitleValueEntity> titles = data == null || data.isEmpty() ? null : data.get(0);
        Paint.FontMetrics fm = titlePaint.getFontMetrics();
        for (int i = 0; i < longtitudeNum; i++) {
            float x = cx + radius * cos(i);
            float y = cy + radius * sin(i);
            canvas.drawLine(cx, cy, x, y, webPaint);
            // Spokes beyond the end of the title list get no title.
            if (titles != null && i < titles.size()) {
                String title = titles.get(i).getTitle();
                // The title anchor sits half a text size beyond the outer ring along its spoke.
                float tx = cx + (radius + titlePaint.getTextSize() / 2) * cos(i);
                float ty = cy + (radius + titlePaint.getTextSize() / 2) * sin(i);
                float width = titlePaint.measureText(title);
                // Titles sit outside the web: left of a left spoke, right of a right one.
                if (tx < cx - 1) {
                    tx -= width;
                } else if (Math.abs(tx - cx) <= 1) {
                    // A spoke within 1 px of vertical, at the top or bottom, centres its title.
                    tx -= width / 2;
                }
                // Ascent is negative, so in the lower half the text moves down to hang below the
                // anchor. In the upper half the baseline stays at the anchor and the text sits
                // above it.
                ty += ty < cy ? 0 : -fm.ascent;
                canvas.drawText(title, tx, ty, titlePaint);
            }
        }

        if (data == null) {
            return;
        }
        for (int s = 0; s < data.size(); s++) {
            List<TitleValueEntity> series = data.get(s);
            path.reset();
            // A series shorter than the spoke count closes its polygon early, and values beyond
            // the spoke count are ignored.
            for (int i = 0; i < longtitudeNum && i < series.size(); i++) {
                // For example, value 3 with 5 rings lies at 3/5 of the radius, on the third ring;
                // values above latitudeNum are capped at the outer ring.
                float r = radius * Math.min(series.get(i).getValue() / latitudeNum, 1f);
                lineOrMove(i, cx + r * cos(i), cy + r * sin(i));
            }
            path.close();
            // Colours repeat every three series.
            int color = SERIES_COLORS[s % SERIES_COLORS.length];
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(color);
            canvas.drawPath(path, fillPaint);
            fillPaint.setStyle(Paint.Style.STROKE);
            // The outline uses the same colour with alpha forced to full.
            fillPaint.setColor(color | 0xFF000000);
            canvas.drawPath(path, fillPaint);
        }
    }

    /**
     * Spoke 0 starts a new subpath and later spokes extend it, so each ring or series is one
     * closed shape.
     */
    private void lineOrMove(int i, float x, float y) {
        if (i == 0) {
            path.moveTo(x, y);
        } else {
            path.lineTo(x, y);
        }
    }

    /** Spoke i starts at the top and goes clockwise. */
    private float cos(int i) {
        return (float) Math.cos(angle(i));
    }

    private float sin(int i) {
        return (float) Math.sin(angle(i));
    }

    /**
     * For example, with 5 spokes, spoke 0 is at -90°, which points straight up because screen y
     * grows downward. Spoke 1 is at -18°, and each later spoke is 72° further clockwise.
     */
    private double angle(int i) {
        return -Math.PI / 2 + 2 * Math.PI * i / longtitudeNum;
    }
}
