/*
 * Dagger-Android injector for the onboarding screen; its Builder is the factory the graph
 * registers.
 */
package ralvovex.ui;

import dagger.android.AndroidInjector;

/**
 * Injects the Onboarding it is built for; the graph keeps one Builder for it.
 */
public interface OnboardingSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
