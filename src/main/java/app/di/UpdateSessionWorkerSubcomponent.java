/*
 * An empty extension of AndroidInjector whose nested Builder is likewise an empty
 * AndroidInjector.Factory.
 */
package app.di;

import dagger.android.AndroidInjector;

/**
 * Injects the UpdateSessionWorker it is built for; the graph keeps one Builder for it.
 */
public interface UpdateSessionWorkerSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
