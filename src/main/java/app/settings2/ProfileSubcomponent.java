/*
 * These are marker types only; changing what gets injected means changing the graph's bindings,
 * not these interfaces.
 */
package app.settings2;

import dagger.android.AndroidInjector;

/**
 * Injects the ProfileActivity it is built for; it adds no members to AndroidInjector and its Factory.
 */
public interface ProfileSubcomponent extends AndroidInjector {
    public interface Builder extends AndroidInjector.Factory {
    }

}
