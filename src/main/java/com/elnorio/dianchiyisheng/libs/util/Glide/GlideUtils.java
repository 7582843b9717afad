/*
 * Wraps Glide so that callers load an image URL into an ImageView, or into a callback, with one
 * call. Public overloads fill in defaults and pass down to a few private loaders. Placeholder,
 * error image and circle crop come from buildRequestOptions, or rounded corners are built in
 * displayRound. Remote http URLs are rewritten by withQuality before loading. Each call starts a
 * new Glide request tied to the given Context, and the class keeps no state.
 */
package com.elnorio.dianchiyisheng.libs.util.Glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideUtils {

    /**
     * Query suffix appended to http URLs that do not contain ".com"; displayGetBitmap instead
     * checks http URLs for "com".
     */
    private static final String IMAGE_QUALITY_URL = "?x-oss-process=image/quality,q_80";

    /**
     * Only URLs starting with "http" are changed, so local paths and resource strings load
     * unchanged. Example: an http URL without skip ends up with IMAGE_QUALITY_URL appended, joined
     * with "&" when it already has a query.
     */
    private static String withQuality(String url, String skip) {
        // Empty or null URLs, non-http strings and URLs that contain skip are returned as they
        // are.
        if (TextUtils.isEmpty(url) || !url.startsWith("http") || url.contains(skip)) {
            return url;
        }
        return url + IMAGE_QUALITY_URL.replace("?", url.contains("?") ? "&" : "?");
    }

    public static void display(Context context, final String url, ImageView imageView) {
        display(context,url, imageView, 0);
    }

    public static void display(Context context, final String url, ImageView imageView, @DrawableRes int defRes) {
        display(context, url, imageView, defRes, defRes);
    }

    public static void display(Context context, final String url, ImageView imageView, @DrawableRes int defRes, @DrawableRes int errorRes) {
        // Any exception from Glide.with or from building the request is swallowed, so a bad
        // Context, such as a destroyed Activity, skips the load and does not crash the caller.
        try {
            display(Glide.with(context), buildRequestOptions(defRes, errorRes, false), url, imageView);
        } catch (Exception e) {

        }
    }

    public static void displayCircle(Context context, final String url, ImageView imageView) {
        displayCircle(context, url, imageView, 0);
    }

    public static void displayCircle(Context context, final String url, ImageView imageView, @DrawableRes int defRes) {
        // Passes 0 for the error image, so this overload sets no error drawable.
        displayCircle(context, url, imageView, defRes, 0);
    }

    public static void displayCircle(Context context, final String url, ImageView imageView, @DrawableRes int defRes, @DrawableRes int errorRes) {
        try {
            display(Glide.with(context), buildRequestOptions(defRes, errorRes, true), url, imageView);
        } catch (Exception e) {

        }
    }

    public static void displayRound(Context context, final String url,ImageView imageView, int round) {
        displayRound(context, url, imageView, round, round);
    }

    /**
     * The single radius goes to all four corners, and placeholder becomes the placeholder
     * drawable.
     */
    public static void displayRound(Context context, final String url,int placeholder, ImageView imageView, int round) {
        displayRound(context, url, imageView, round, round,round,round,placeholder);
    }

    /**
     * Left and right corners on each edge share one radius. For example, 8 and 0 round only the
     * top two corners.
     */
    public static void displayRound(Context context, final String url,ImageView imageView, int topRound, int bottomRound) {
        displayRound(context, url, imageView, topRound, topRound, bottomRound, bottomRound);
    }

    public static void displayRound(Context context, final String url, ImageView imageView, int topRound, int bottomRound, @DrawableRes int defRes) {
        displayRound(context, url, imageView, topRound, topRound, bottomRound, bottomRound, defRes);
    }

    public static void displayRound(Context context, final String url, ImageView imageView, int topLeftRound, int topRightRound, int bottomLeftRound, int bottomRightRound) {
        displayRound(context, url, imageView, topLeftRound, topRightRound, bottomLeftRound, bottomRightRound, 0);
    }

    public static void displayRound(Context context, final String url, ImageView imageView, int topLeftRound, int topRightRound, int bottomLeftRound, int bottomRightRound, @DrawableRes int defRes) {
        RoundedCornersTransformation topCorner = new RoundedCornersTransformation(topLeftRound, 0, RoundedCornersTransformation.CornerType.TOP_LEFT);

        RoundedCornersTransformation bottomCorner = new RoundedCornersTransformation(bottomLeftRound, 0, RoundedCornersTransformation.CornerType.BOTTOM_LEFT);

        RoundedCornersTransformation topCorner1 = new RoundedCornersTransformation(topRightRound, 0, RoundedCornersTransformation.CornerType.TOP_RIGHT);

        RoundedCornersTransformation bottomCorner2 = new RoundedCornersTransformation(bottomRightRound, 0, RoundedCornersTransformation.CornerType.BOTTOM_RIGHT);

        // CenterCrop runs first, so the four corner cuts, each with margin 0, are applied to the
        // cropped bitmap that fills the view. Unlike display, this path has no try/catch and no
        // error drawable.
        MultiTransformation<Bitmap> multi = new MultiTransformation<>(new CenterCrop(), topCorner, bottomCorner, topCorner1, bottomCorner2);

        display(Glide.with(context), RequestOptions.bitmapTransform(multi).placeholder(defRes), url, imageView);
    }

    public static void displayGif(Context context, final String url, ImageView imageView) {
        displayGif(context, url, imageView, 0);
    }

    /**
     * Loads a bundled GIF by resource id with no placeholder, no error image and no URL rewriting.
     */
    public static void displayGif(Context context, final int gifRes, ImageView imageView) {
        RequestManager requestManager = Glide.with(context);
        RequestOptions options = buildRequestOptions(0, 0, false);
        requestManager.asGif()
                .load(Integer.valueOf(gifRes)).apply(options).into(imageView);
    }

    public static void displayGif(Context context, final String url, ImageView imageView, @DrawableRes int defRes) {
        displayGif(context, url, imageView, defRes,0);
    }

    public static void displayGif(Context context, final String url, ImageView imageView, @DrawableRes int defRes, @DrawableRes int errorRes) {
        // Passes true for isCircle, so the GIF is circle-cropped.
        displayGif(Glide.with(context), buildRequestOptions(defRes, errorRes, true), url, imageView);
    }

    public static void displayGetBitmap(Context context, final String url, IBitmapListener iBitmapListener) {
        RequestManager requestManager = Glide.with(context);
        RequestOptions options = buildRequestOptions(0,0,false);
        // Checks for "com" rather than ".com", so an http URL containing "com" anywhere stays
        // unchanged.
        String imageUrl = withQuality(url, "com");
        requestManager.asBitmap()
                .load(imageUrl).apply(options).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The Bitmap is handed to the listener. Because onLoadCleared does nothing here,
                // the caller owns what it does with the bitmap afterwards.
                if(iBitmapListener != null)
                    iBitmapListener.onLoadSuc(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Calls the parent handler first, then notifies the listener when it is not null.
                super.onLoadFailed(errorDrawable);
                if (iBitmapListener != null) {
                    iBitmapListener.onLoadFail();
                }
            }
        });
    }
    public static void displayGetDrawable(Context context, final String url, IDrawableListener iDrawableListener) {
        RequestManager requestManager = Glide.with(context);
        RequestOptions options = buildRequestOptions(0,0,false);
        // The URL is loaded as given, without withQuality, and a ready Drawable is passed to the
        // listener when the listener is not null.
        requestManager.asDrawable().load(url).apply(options).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if(iDrawableListener != null)
                    iDrawableListener.onLoadSuc(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    private static void display(RequestManager requestManager, RequestOptions requestOptions, final String url, ImageView imageView) {
        String imageUrl = withQuality(url, ".com");

        // AUTOMATIC lets Glide choose which data to cache on disk by source. Since the rewritten
        // URL is the load key, the same image with and without the suffix is cached separately.
        requestManager.load(imageUrl).apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imageView);
    }

    private static void displayGif(RequestManager requestManager, RequestOptions requestOptions, final String url, ImageView imageView) {
        requestManager.asGif()
                .load(url).apply(requestOptions).into(imageView);
    }

    /**
     * A resource id of 0 or below means none. For example, defRes 0 and errorRes 5 set only an
     * error drawable.
     */
    private static RequestOptions buildRequestOptions(@DrawableRes int defRes, @DrawableRes int errorRes, boolean isCircle) {
        RequestOptions requestOptions = new RequestOptions();
        if (defRes > 0) {
            requestOptions = requestOptions.placeholder(defRes);
        }
        if (errorRes > 0) {
            requestOptions = requestOptions.error(errorRes);
        }
        // circleCrop is applied after placeholder and error are set, and it transforms only the
        // loaded image.
        return isCircle ? requestOptions.circleCrop() : requestOptions;
    }

    public interface OnProgressListener {
        void onProgress();
    }
}
