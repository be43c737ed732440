package app.di;

/**
 * The module of the application's own context; the graph takes the application from it directly.
 */
public final class PreferencesModule {
}
