/*
 * A Dagger Android subcomponent whose nested Builder is the AndroidInjector factory that creates
 * it.
 */
package app.availablecurriculums;

import dagger.android.AndroidInjector;

/**
 * Injects the AvailableCurriculums it is built for; the graph keeps one Builder for it.
 */
public interface AvailableCurriculumsSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
