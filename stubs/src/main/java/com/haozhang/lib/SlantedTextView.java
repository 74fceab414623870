// Stand-in for SlantedTextView (com.haozhang.libary:android-slanted-textview, not served): a slanted band with text across the top-right corner.
package com.haozhang.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class SlantedTextView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private String text = "";
    private int backgroundColor;

    public SlantedTextView(Context context) {
        this(context, null);
    }

    /**
     * This stub ignores the XML attributes and always draws at the top right. The library reads
     * its slanted text, colour, size and mode from those attributes.
     */
    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlantedTextView setText(String text) {
        this.text = text;
        postInvalidate();
        return this;
    }

    public SlantedTextView setSlantedBackgroundColor(int color) {
        backgroundColor = color;
        postInvalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float side = Math.min(w, getHeight());
        float band = side / 3;
        path.reset();
        path.moveTo(w - side, 0);
        path.lineTo(w - side + band, 0);
        path.lineTo(w, side - band);
        path.lineTo(w, side);
        path.close();
        paint.setColor(backgroundColor);
        canvas.drawPath(path, paint);

        float mid = (side - band / 2) / 2;
        paint.setColor(Color.WHITE);
        paint.setTextSize(band / 2);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.save();
        canvas.rotate(45, w - mid, mid);
        canvas.drawText(text, w - mid, mid - (paint.ascent() + paint.descent()) / 2, paint);
        canvas.restore();
    }
}
