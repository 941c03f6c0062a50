package cache.option;

import resource.Resource;

/**
 * An encoder for resources that can also pick an encoder based on the given options.
 */
public interface EncoderSource<T> extends DataEncoder<Resource<T>> {
    com.bumptech.glide.load.c_2 getEncoder(Options options);
}
