/*
 * Bridges ListenableFuture completion to a FutureCallback. addCallback registers a runnable as a
 * listener to run on the given executor. When run, it reads the finished future without
 * interruption and passes the value to onSuccess or the failure to onFailure.
 */
package app.concurrent;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Uninterruptibles;

public abstract class Futures extends FuturesBase {

    public static void addCallback(ListenableFuture future, FutureCallback futureCallback, Executor executor) {
        Preconditions.checkNotNull(futureCallback);
        future.addListener(new CallbackRunnable(future, futureCallback), executor);
    }

    /**
     * Throws IllegalStateException if the future is not done yet, so it never waits; an interrupt
     * during the get is deferred rather than thrown.
     */
    public static <V> V getDone(Future<V> future) throws ExecutionException {
        Preconditions.checkState(future.isDone(), "Future was expected to be done: %s", future);
        return (V) Uninterruptibles.getUninterruptibly(future);
    }


    private static final class CallbackRunnable<V> implements Runnable {

        final Future<V> future;
        final FutureCallback callback;

        CallbackRunnable(Future<V> future, FutureCallback callback) {
            this.future = future;
            this.callback = callback;
        }

        @Override
        public void run() {
            Future<V> future = this.future;
            Object result;
            try {
                result = Futures.getDone(future);
            } catch (ExecutionException e) {
                this.callback.onFailure(e.getCause());
                return;
            } catch (Throwable e) {
                this.callback.onFailure(e);
                return;
            }
            this.callback.onSuccess(result);
        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper(this).addValue(this.callback).toString();
        }
    }
}
