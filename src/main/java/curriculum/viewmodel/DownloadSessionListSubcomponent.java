/*
 * An AndroidInjector with a nested Builder extending AndroidInjector.Factory; both interfaces add
 * nothing to their supertypes.
 */
package curriculum.viewmodel;

import dagger.android.AndroidInjector;

/**
 * Injects the DownloadSessionList it is built for; the graph keeps one Builder for it.
 */
public interface DownloadSessionListSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
