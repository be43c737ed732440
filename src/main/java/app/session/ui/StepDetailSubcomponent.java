/*
 * Its Builder is just an AndroidInjector.Factory, and the injector adds no method to
 * AndroidInjector.
 */
package app.session.ui;

import dagger.android.AndroidInjector;

/**
 * Injects the StepDetail it is built for; the graph keeps one Builder for it.
 */
public interface StepDetailSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
