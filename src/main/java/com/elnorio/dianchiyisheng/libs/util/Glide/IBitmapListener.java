/*
 * Callback for GlideUtils.displayGetBitmap, which receives the decoded Bitmap or a load failure.
 */
package com.elnorio.dianchiyisheng.libs.util.Glide;

import android.graphics.Bitmap;

public interface IBitmapListener {
    void onLoadSuc(Bitmap bitmap);

    void onLoadFail();
}
