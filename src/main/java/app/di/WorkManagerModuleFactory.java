/*
 * Builds WorkManager on demand: get() takes a Context from its provider and passes it to
 * WorkManagerModule through the static provideWorkManager.
 */
package app.di;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WorkManagerModuleFactory implements Factory {

    private final WorkManagerModule module;

    private final Provider contextProvider;

    private WorkManagerModuleFactory(WorkManagerModule mod, Provider context) {
        this.module = mod;
        this.contextProvider = context;
    }

    @Override
    public WorkManager get() {
        // The provider is asked for a Context on each call.
        return provideWorkManager(this.module, (Context)this.contextProvider.get());
    }

    public static WorkManagerModuleFactory create(WorkManagerModule mod, Provider context) {
        return new WorkManagerModuleFactory(mod, context);
    }

    /**
     * Throws NullPointerException if the module returns null; usable without a factory instance.
     */
    public static WorkManager provideWorkManager(WorkManagerModule instance, Context context) {
        return (WorkManager)Preconditions.checkNotNull(instance.provideWorkManager(context));
    }
}
