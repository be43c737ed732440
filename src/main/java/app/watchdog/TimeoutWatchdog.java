/*
 * Thread that expires a client if nobody counts down releaseLatch within timeoutMillis. It starts
 * itself in the constructor once all fields are set, and an interruption counts as a timeout. The
 * client is held through a weak reference, so a collected client is skipped and timedOut stays
 * false.
 */
package app.watchdog;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class TimeoutWatchdog extends Thread {
    private final WeakReference owner;
    final CountDownLatch releaseLatch;
    private final long timeoutMillis;
    boolean timedOut;

    public TimeoutWatchdog(WatchedClient client, long timeoutMillis) {
        this.owner = new WeakReference(client);
        this.timeoutMillis = timeoutMillis;
        this.releaseLatch = new CountDownLatch(1);
        this.timedOut = false;
        start();
    }

    private final void onTimeout() {
        WatchedClient client = (WatchedClient) this.owner.get();
        if (client != null) {
            client.expire();
            this.timedOut = true;
        }
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        try {
            // await returns false only when the wait ran out, for example when 5000 ms pass
            // without a countDown.
            if (!this.releaseLatch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
                onTimeout();
            }
        } catch (InterruptedException unused) {
            onTimeout();
        }
    }
}
