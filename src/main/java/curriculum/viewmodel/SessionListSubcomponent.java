package curriculum.viewmodel;

import dagger.android.AndroidInjector;

/**
 * Injects the SessionList it is built for; the graph keeps one Builder for it.
 */
public interface SessionListSubcomponent extends AndroidInjector {
    /**
     * Declares an AndroidInjector with a nested Builder extending AndroidInjector.Factory; neither
     * adds members.
     */
    interface Builder extends AndroidInjector.Factory {
    }
}
