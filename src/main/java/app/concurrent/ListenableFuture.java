package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * {@link Future} that can have listeners attached to it. See {@link Futures}
 */

public interface ListenableFuture<V> extends Future<V> {

    /**
     * Futures.addCallback relies on the listener running only after completion, because getDone
     * fails otherwise.
     */
    void addListener(Runnable listener, Executor executor);
}
