/*
 * Both interfaces are empty and inherit all their behavior from AndroidInjector and
 * AndroidInjector.Factory.
 */
package app.notes;

import dagger.android.AndroidInjector;

/**
 * Injects the Notes it is built for; the graph keeps one Builder for it.
 */
public interface NotesSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
