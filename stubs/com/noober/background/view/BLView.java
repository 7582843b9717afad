/*
 * Stand-in for BackgroundLibrary (com.noober.background), which is not served here.
 * The views are the plain Android views; the builder makes a real pressed/default text colour list.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ignores bl_ attributes; BackgroundLibrary applies them.
 */
public class BLView extends View {
    public BLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
