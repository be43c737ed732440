/*
 * A cache Key that maps one Resource to another at a target width and height.
 */
package app.imagecache;

import android.content.Context;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceTransformer extends Key {

  Resource transform(Context context, Resource resource, int width, int height);
}
