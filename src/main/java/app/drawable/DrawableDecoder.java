package app.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.ResourceDecoder;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

public class DrawableDecoder implements ResourceDecoder<Drawable, Drawable> {

    @Override
    public boolean handles(Drawable source, Options options) throws IOException {
        // Accepts every source drawable.
        return true;
    }

    @Override
    public Resource<Drawable> decode(Drawable resource, int width, int height, Options options)
            throws IOException {
        // A null source gives a null resource, not a wrapper.
        return resource != null ? new GenericDrawableResource(resource) : null;
    }

}
