/*
 * AndroidInjector type whose nested Builder serves as its AndroidInjector.Factory.
 */
package app.di;

import dagger.android.AndroidInjector;

public interface SyncComponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {
    }
}
