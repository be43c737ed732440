/*
 * An AndroidInjector whose nested Builder extends AndroidInjector.Factory; both declare no members
 * beyond what they inherit.
 */
package curriculum.viewmodel;

import dagger.android.AndroidInjector;

/**
 * Injects the PreviewSessionList it is built for; the graph keeps one Builder for it.
 */
public interface PreviewSessionListSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
