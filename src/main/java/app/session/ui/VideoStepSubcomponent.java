/*
 * Neither interface declares anything, so all injection behavior comes from the AndroidInjector
 * supertypes.
 */
package app.session.ui;

import dagger.android.AndroidInjector;

/**
 * Injects the VideoStep it is built for; the graph keeps one Builder for it.
 */
public interface VideoStepSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
