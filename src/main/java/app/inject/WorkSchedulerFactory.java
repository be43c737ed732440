/*
 * Lets the graph build a WorkScheduler around a WorkManager: create wraps a provider, and each get
 * reads it, casts the value to WorkManager and passes it to the static provideWorkScheduler.
 */
package app.inject;

import androidx.work.WorkManager;

import com.mibeno.footballforschools.workmanaging.WorkScheduler;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Factory producing a WorkScheduler from the WorkManager supplied by the provider.
 */
public final class WorkSchedulerFactory implements Factory {

    private final Provider provider;

    private WorkSchedulerFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public WorkScheduler get() {
        // A provider value that is not a WorkManager fails here with ClassCastException, while
        // null passes through the cast.
        return provideWorkScheduler((WorkManager)this.provider.get());
    }

    public static WorkSchedulerFactory create(Provider provider) {
        return new WorkSchedulerFactory(provider);
    }

    /**
     * Creates a new WorkScheduler on every call. There is no caching here, and instance is not
     * null-checked.
     */
    public static WorkScheduler provideWorkScheduler(WorkManager instance) {
        return new WorkScheduler(instance);
    }
}
