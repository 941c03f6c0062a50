/*
 * Encodes Glide resources to files and picks an EncodeStrategy from the options.
 */
package cache.option;

import com.bumptech.glide.load.engine.Resource;

public interface EncoderSource<T> extends DataEncoder<Resource<T>> {
    com.bumptech.glide.load.EncodeStrategy getEncoder(Options options);
}
