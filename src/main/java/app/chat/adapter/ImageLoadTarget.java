/*
 * Glide target that shows a loaded bitmap in one ImageView and forwards it to a Kotlin function;
 * when Glide clears the load, the view falls back to the placeholder and the function receives
 * null instead.
 */
package app.chat.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * Target for the Bitmap request built in ChatAdapter.loadImage. It sets the bitmap on the view,
 * then reports it through the callback.
 */
public final class ImageLoadTarget extends com.bumptech.glide.request.target.CustomTarget {

    public final Function1<Bitmap, Unit> callback;
    public final ImageView view;

    public ImageLoadTarget(ImageView view, Function1<? super Bitmap, Unit> callback) {
        this.view = view;
        // Unchecked cast that drops the wildcard so invoke can be called with a Bitmap.
        this.callback = (Function1<Bitmap, Unit>) callback;
    }

    @Override
    public void onResourceReady(Object obj, com.bumptech.glide.request.transition.Transition transition) {
        Bitmap resource = (Bitmap) obj;
        // A null resource throws here, before the view or callback is touched.
        Intrinsics.checkNotNullParameter(resource, "resource");
        view.setImageBitmap(resource);
        callback.invoke(resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        view.setImageDrawable(placeholder);
        // Null tells the callback that no bitmap is held any more.
        callback.invoke(null);
    }
}
