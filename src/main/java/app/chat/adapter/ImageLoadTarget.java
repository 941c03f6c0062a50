package app.chat.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import ff.l_2;

import t3.p_2;

import ue.s_2;

/**
 * Target for the Bitmap request built in ChatAdapter2.loadImage. It sets the bitmap on the view,
 * then reports it through the callback.
 */
public final class ImageLoadTarget extends k4.c_2 {

    public final l_2<Bitmap, s_2> callback;
    public final ImageView view;

    public ImageLoadTarget(ImageView view, l_2<? super Bitmap, s_2> callback) {
        this.view = view;
        this.callback = (l_2<Bitmap, s_2>) callback;
    }

    @Override
    public void onResourceReady(Object obj, l4.b_2 transition) {
        Bitmap resource = (Bitmap) obj;
        p_2.f(resource, "resource");
        view.setImageBitmap(resource);
        callback.invoke(resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // A cleared load reports null, so callbacks must accept a null bitmap.
        callback.invoke(null);
    }
}
