/*
 * Stand-in for BackgroundLibrary (com.noober.background), which is not served here.
 * The views are the plain Android views; the builder makes a real pressed/default text colour list.
 */
package com.noober.background.drawable;

import android.content.res.ColorStateList;

public class DrawableCreator {
    public static class Builder {
        private int pressedTextColor;
        private int unPressedTextColor;

        public Builder setPressedTextColor(int color) {
            pressedTextColor = color;
            return this;
        }

        public Builder setUnPressedTextColor(int color) {
            unPressedTextColor = color;
            return this;
        }

        public ColorStateList buildTextColor() {
            return new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}},
                    new int[]{pressedTextColor, unPressedTextColor});
        }
    }
}
