/*
 * Maps each ViewModel class to its provider and creates instances by lookup; provides lets a
 * caller test a class before calling create, which throws IllegalArgumentException for an
 * unregistered one.
 */
package app.di;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import dagger.internal.Provider;

/**
 * Builds each ViewModel through the graph's provider registered for its class.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<?>, Provider<?>> providers;

    public ViewModelFactory(Map providers) {
        this.providers = providers;
    }

    public boolean provides(Class<?> modelClass) {
        // Matches the exact class only; a subclass or superclass of a registered class is not
        // found.
        return providers.containsKey(modelClass);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Provider<?> provider = providers.get(modelClass);
        if (provider == null) {
            throw new IllegalArgumentException("No ViewModel registered for " + modelClass.getName());
        }
        return (T) provider.get();
    }
}
