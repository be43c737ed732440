/*
 * Declares no members of its own; the interface and its Builder take everything from
 * AndroidInjector and its Factory.
 */
package app.di;

import dagger.android.AndroidInjector;

/**
 * Injects the DeleteSessionWorker it is built for; the graph keeps one Builder for it.
 */
public interface DeleteSessionWorkerSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
