/*
 * Glide transformation that returns its input resource unchanged, whatever the context or target
 * size; IDENTITY shares one instance across resource types.
 */
package app.image.transform2;

import android.content.Context;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

public final class NoOpTransformation<T> implements Transformation<T> {
    public static final Transformation<?> IDENTITY = new NoOpTransformation<>();

    @Override
    public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    /**
     * Adds no bytes to the digest, so disk cache keys don't vary with this transformation.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

}
