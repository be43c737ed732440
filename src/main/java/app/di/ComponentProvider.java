/*
 * Lets an application context expose its AndroidInjector; WorkerInjector casts the context to
 * this.
 */
package app.di;

import dagger.android.AndroidInjector;

public interface ComponentProvider {

    AndroidInjector getComponent();
}
