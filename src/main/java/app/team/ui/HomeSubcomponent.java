/*
 * Declares no members; inject and the Builder's create come from the extended interfaces.
 */
package app.team.ui;

import dagger.android.AndroidInjector;

/**
 * Injects the Home it is built for; the graph keeps one Builder for it.
 */
public interface HomeSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
