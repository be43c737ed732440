/*
 * Static setters that write the ViewModel factory and the application object into a BaseActivity's
 * fields; calling one again replaces the earlier value.
 */
package app.base;

import com.mibeno.footballforschools.FifaApplication;

import app.di.ViewModelFactory;
import base.BaseActivity;

/**
 * Writes the fields every screen gets from the graph.
 */
public final class BaseActivityMembersInjector {
    public static void injectViewModelFactory(BaseActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectApplication(BaseActivity instance, FifaApplication application) {
        instance.fifaApplication = application;
    }
}
