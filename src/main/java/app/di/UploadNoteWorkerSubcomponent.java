/*
 * Neither this interface nor its Builder declares a method; all behavior comes from
 * AndroidInjector and AndroidInjector.Factory.
 */
package app.di;

import dagger.android.AndroidInjector;

/**
 * Injects the UploadNoteWorker it is built for; the graph keeps one Builder for it.
 */
public interface UploadNoteWorkerSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
