/*
 * Declares an AndroidInjector and a nested Builder extending AndroidInjector.Factory, neither
 * adding members of its own.
 */
package curriculum.viewmodel;

import dagger.android.AndroidInjector;

/**
 * Injects the HandpickSessionList it is built for; the graph keeps one Builder for it.
 */
public interface HandpickSessionListSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
