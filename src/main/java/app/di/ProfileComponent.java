/*
 * AndroidInjector type; instances come from the nested Builder, an AndroidInjector.Factory.
 */
package app.di;

import dagger.android.AndroidInjector;

public interface ProfileComponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {
    }
}
