/*
 * Both the interface and its Builder are bodyless extensions of AndroidInjector and
 * AndroidInjector.Factory and add no methods.
 */
package app.di;

import dagger.android.AndroidInjector;

/**
 * Injects the UploadRatingWorker it is built for; the graph keeps one Builder for it.
 */
public interface UploadRatingWorkerSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
