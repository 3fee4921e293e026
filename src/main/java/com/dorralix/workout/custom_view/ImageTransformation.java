/*
 * A Glide bitmap transformation that delegates to fitCenter. It identifies itself only by a
 * constant string, so all instances share one cache key and compare equal.
 */
package com.dorralix.workout.custom_view;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Scales a log photo to fit inside its preview, keeping its aspect ratio.
 */
public class ImageTransformation extends BitmapTransformation {
    private static final String ID = "com.dorralix.workout.custom_view.ImageTransformation";

    public ImageTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The disk cache key depends only on ID, so changing ID makes earlier cached results of
        // this transformation unreachable.
        messageDigest.update(ID.getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances are equal and hashCode is constant, which matches the class carrying
        // no per-instance state.
        return o instanceof ImageTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
