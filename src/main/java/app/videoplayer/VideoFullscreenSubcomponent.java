/*
 * A Dagger-Android subcomponent whose Builder is the AndroidInjector factory the graph uses to
 * create it.
 */
package app.videoplayer;

import dagger.android.AndroidInjector;

/**
 * Injects the VideoFullscreen it is built for; the graph keeps one Builder for it.
 */
public interface VideoFullscreenSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
