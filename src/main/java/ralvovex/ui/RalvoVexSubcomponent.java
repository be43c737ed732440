package ralvovex.ui;

import dagger.android.AndroidInjector;

/**
 * Injects the RalvoVex it is built for; the graph keeps one Builder for it.
 */
public interface RalvoVexSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
