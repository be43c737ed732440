/*
 * Adds nothing to AndroidInjector: both this interface and its nested Builder are empty and
 * inherit all their methods.
 */
package app.di;

import dagger.android.AndroidInjector;

/**
 * Injects the DownloadSessionWorker it is built for; the graph keeps one Builder for it.
 */
public interface DownloadSessionWorkerSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
