/*
 * Callback that receives a loaded Drawable, or a notice of failure.
 */
package com.elnorio.dianchiyisheng.libs.util.Glide;

import android.graphics.drawable.Drawable;

public interface IDrawableListener {
    void onLoadSuc(Drawable resource);

    void onLoadFail();
}
