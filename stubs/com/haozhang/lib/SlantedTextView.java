// Small replacement for the unserved library SlantedTextView (com.haozhang.lib), written for this
// project. It holds only what the app calls: the two constructors layouts inflate with,
// setText(String) and setSlantedBackgroundColor(int).
package com.haozhang.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a coloured band across the top-left corner of the view, slanted along its diagonal,
 * with the text written along the band.
 */
public class SlantedTextView extends View {

    // Width of the band measured along the top and left edges, in dp.
    private static final float BAND_DP = 20f;

    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path band = new Path();
    private final float bandSize;
    private String text = "";

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        // XML attributes are ignored here; the library reads text, colours, band length and mode
        // from them.
        super(context, attrs);
        bandSize = BAND_DP * getResources().getDisplayMetrics().density;
        bandPaint.setColor(Color.RED);
        bandPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(bandSize * 0.45f);
    }

    /** Sets the text written on the band and redraws. */
    public SlantedTextView setText(String text) {
        this.text = text == null ? "" : text;
        postInvalidate();
        return this;
    }

    /** Sets the colour of the band and redraws. */
    public SlantedTextView setSlantedBackgroundColor(int color) {
        bandPaint.setColor(color);
        postInvalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        float s = Math.min(bandSize, Math.min(w, h));

        // The band lies between the diagonal from (w, 0) to (0, h) and the parallel line
        // s pixels nearer to the top-left corner.
        band.reset();
        band.moveTo(w - s, 0);
        band.lineTo(w, 0);
        band.lineTo(0, h);
        band.lineTo(0, h - s);
        band.close();
        canvas.drawPath(band, bandPaint);

        if (text.isEmpty()) {
            return;
        }
        // Middle of the band, and the angle of the diagonal.
        float cx = (w - s / 2f) / 2f;
        float cy = (h - s / 2f) / 2f;
        float angle = (float) Math.toDegrees(Math.atan2(h, w));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = cy - (fm.ascent + fm.descent) / 2f;

        canvas.save();
        canvas.rotate(-angle, cx, cy);
        canvas.drawText(text, cx, baseline, textPaint);
        canvas.restore();
    }
}
