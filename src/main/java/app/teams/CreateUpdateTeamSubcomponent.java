/*
 * Both interfaces only extend the library types, so they declare no injection targets or factory
 * methods of their own.
 */
package app.teams;

import dagger.android.AndroidInjector;

/**
 * Injects the CreateUpdateTeam it is built for; the graph keeps one Builder for it.
 */
public interface CreateUpdateTeamSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
