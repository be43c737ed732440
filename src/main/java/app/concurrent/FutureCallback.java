package app.concurrent;

/**
 * A callback for handling the result of a {@link ListenableFuture}.
 */
public interface FutureCallback {

    void onSuccess(Object result);

    /**
     * Gets the cause of an ExecutionException, not the wrapper.
     */
    void onFailure(Throwable e);
}
