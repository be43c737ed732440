/*
 * Decodes a source into a sized Resource; handles says whether a given source can be decoded.
 */
package app.imagecache;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface ResourceDecoder {

    Resource decode(Object source, int width, int height, Options options) throws IOException;

    boolean handles(Object source, Options options) throws IOException;
}
