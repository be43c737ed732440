/*
 * A map from Option to chosen value that also serves as a Glide cache Key. Lookups fall back to
 * the option's default, and the disk-cache digest is fed with each explicitly set entry in map
 * order.
 */
package app.imagecache;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

public final class Options implements Key {

    private final ArrayMap values;

    public Options() {
        this.values = new CachedHashCodeArrayMap();
    }

    private static void updateOption(Option option, Object value, MessageDigest messageDigest) {
        option.updateDigest(value, messageDigest);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            updateOption((Option) values.keyAt(i), values.valueAt(i), messageDigest);
        }
    }

    public Object get(Option option) {
        // containsKey is used rather than a null check, so a value explicitly set to null is
        // returned instead of the default.
        if (values.containsKey(option)) {
            return values.get(option);
        } else {
            return option.getValue();
        }
    }

    public void putAll(Options options) {
        // Entries from the other Options replace ones here that have equal keys.
        values.putAll((java.util.Map) options.values);
    }

    public Options set(Option option, Object value) {
        values.put(option, value);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Options) {
            return values.equals(((Options) obj).values);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + values + '}';
    }
}
