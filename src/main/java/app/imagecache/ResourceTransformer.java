package app.imagecache;

import android.content.Context;

import engine.Resource;

/**
 * Extends Key, so every transformer must also write its own disk cache key.
 */
public interface ResourceTransformer extends Key {

  Resource transform(Context context, Resource resource, int width, int height);
}
