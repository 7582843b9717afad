/*
 * Radio button with the standard button drawable removed. It can paint a small red dot near the
 * top-right corner of its top compound drawable, and setShowRedPoint turns the dot on or off.
 */
package com.elnorio.dianchiyisheng.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.blankj.utilcode.util.SizeUtils;
import com.elnorio.dianchiyisheng.R;

/**
 * 带有小红点的RadioButton
 */
public class RedRadioButton extends AppCompatRadioButton {
    private boolean showRedPoint = false;
    /**
     * Dot radius in pixels; init replaces the initial 2 with 2.5dp converted to pixels.
     */
    private int redPointSize = 2;
    private Paint redPaint;

    public RedRadioButton(Context context) {
        super(context);
        init();
    }

    public RedRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RedRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showRedPoint) {
            // Index 1 of getCompoundDrawables is the top drawable; if none is set, no dot is
            // drawn.
            Drawable drawable = getCompoundDrawables()[1];
            if (drawable != null) {
                int width = drawable.getIntrinsicWidth();
                // Treats the top drawable as horizontally centred, so the canvas centre plus half
                // its width is its right edge. The dot's centre moves one radius left and two
                // radii down from there; with a 5 px radius it lands 5 px inside and 10 px below
                // the drawable's top.
                int x = canvas.getWidth() / 2 + width / 2;
                // The top drawable is drawn below the top padding.
                int y = getPaddingTop() + drawable.getBounds().top;
                canvas.drawCircle(x - redPointSize, y + redPointSize * 2, redPointSize, redPaint);
            }
        }
    }

    public boolean isShowRedPoint() {
        return showRedPoint;
    }

    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
        // Invalidates so that onDraw runs again with the new flag.
        invalidate();
    }

    private void init() {
        // A transparent colour resource replaces the radio circle, leaving only the text and
        // compound drawables.
        Drawable drawable = getContext().getDrawable(R.color.base_transparent);
        setButtonDrawable(drawable);
        redPointSize = SizeUtils.dp2px(2.5f);

        redPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        redPaint.setDither(true);
        redPaint.setStyle(Paint.Style.FILL);
        redPaint.setColor(Color.RED);
    }
}
