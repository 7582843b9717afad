/*
 * A ViewPager that gates its touch handling on a single noScroll flag.
 */
package com.elnorio.dianchiyisheng.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off; setCurrentItem still changes the page.
 */
public class CustomViewPager extends ViewPager {
    private boolean noScroll;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With noScroll set, the pager never intercepts, so child views still receive their
        // touches.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves the gesture unconsumed. With noScroll off, both methods defer to
        // ViewPager unchanged.
        return !noScroll && super.onTouchEvent(ev);
    }
}
