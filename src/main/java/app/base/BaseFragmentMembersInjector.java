/*
 * A static setter that writes the given ViewModelFactory into a BaseFragment's field, replacing
 * any earlier value.
 */
package app.base;

import app.di.ViewModelFactory;
import app.ui.base.BaseFragment;

/**
 * Writes the ViewModel factory every fragment gets from the graph.
 */
public final class BaseFragmentMembersInjector {
    public static void injectViewModelFactory(BaseFragment<?> instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
