/*
 * A named cache option with a default value and an Updater that feeds the key bytes and a chosen
 * value into a MessageDigest. Equality and hashing use only the key string, so two options with
 * the same key but different defaults occupy one slot in an Options map.
 */
package app.imagecache;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

public final class Option {

    /**
     * A no-op updater: options built by keyOnly or withValue add nothing to a disk-cache digest,
     * even when a value is set for them.
     */
    private static final Updater EMPTY_UPDATER =
        new Updater() {
            @Override
            public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
            }
        };
    /**
     * Filled on the first digest update; two threads racing may both encode the key, but the
     * results are equal, and volatile publishes the stored array to other threads.
     */
    private volatile byte[] keyBytes;
    private final String key;
    private final Object value;
    private final Updater updater;

    private Option(String key, Object value, Updater updater) {
        this.key = Preconditions.checkNotEmpty(key);
        this.value = value;
        this.updater = (Updater) Preconditions.checkNotNull(updater);
    }

    public static Option of(String key, Object value, Updater updater) {
        return new Option(key, value, updater);
    }

    private static Updater emptyUpdater() {
        return EMPTY_UPDATER;
    }

    private byte[] getKeyBytes() {
        if (keyBytes == null) {
            keyBytes = key.getBytes(Key.CHARSET);
        }
        return keyBytes;
    }

    public static Option keyOnly(String key) {
        return new Option(key, null, emptyUpdater());
    }

    public static Option withValue(String key, Object value) {
        return new Option(key, value, emptyUpdater());
    }

    public Object getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Option) {
            return key.equals(((Option) obj).key);
        } else {
            return false;
        }
    }

    public void updateDigest(Object value, MessageDigest messageDigest) {
        updater.update(getKeyBytes(), value, messageDigest);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{key='" + key + '\'' + '}';
    }

    public static interface Updater {

        public abstract void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
    }

}
