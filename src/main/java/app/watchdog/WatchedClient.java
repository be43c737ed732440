/*
 * Package-private callback interface; only types in app.watchdog can implement it.
 */
package app.watchdog;

/**
 * What a TimeoutWatchdog expires when its timeout passes first.
 */
interface WatchedClient {
    void expire();
}
