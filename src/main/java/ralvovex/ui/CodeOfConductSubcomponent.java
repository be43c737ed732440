/*
 * Dagger-Android injector for the code-of-conduct fragment; its Builder is the factory the graph
 * registers.
 */
package ralvovex.ui;

import dagger.android.AndroidInjector;

/**
 * Injects the CodeOfConductFragment it is built for; the graph keeps one Builder for it.
 */
public interface CodeOfConductSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
