/*
 * ScrollView with a height cap. When a positive maximum is set, from the layout attribute or from
 * setMaxHeight, measuring replaces the height constraint with an at-most limit of that size.
 */
package com.elnorio.dianchiyisheng.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.elnorio.dianchiyisheng.R;

/**
 * 可设置最大高度的ScrollView
 */
public class MaxHeightScrollView extends ScrollView {
    /**
     * Cap in pixels. 0, or the negative MATCH_PARENT and WRAP_CONTENT values that
     * getLayoutDimension can return, means no cap; the one-argument constructor leaves it at 0.
     */
    private int mMaxHeight;

    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        mMaxHeight = typedArray.getLayoutDimension(0, mMaxHeight);
        typedArray.recycle();
    }

    /**
     * Does not request layout; the new cap applies at the next measure pass.
     */
    public void setMaxHeight(int maxHeight) {
        this.mMaxHeight = maxHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureSpec = heightMeasureSpec;
        if (mMaxHeight > 0) {
            // The parent's height spec is discarded, so the cap applies even when the parent
            // offered less.
            measureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, measureSpec);
    }
}
