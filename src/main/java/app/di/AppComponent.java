/*
 * Declares the root injector for FifaApplication; its nested Factory builds this component from
 * the application instance, which the component then injects.
 */
package app.di;

import com.mibeno.footballforschools.FifaApplication;

import dagger.android.AndroidInjector;

/**
 * The application's graph: it injects the application, and through it every screen and worker.
 */
public interface AppComponent extends AndroidInjector<FifaApplication> {

    interface Factory extends AndroidInjector.Factory {
        AppComponent create(FifaApplication application);
    }
}
