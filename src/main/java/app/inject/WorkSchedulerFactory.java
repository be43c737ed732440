package app.inject;

import androidx.work.WorkManager;

import com.mibeno.footballforschools.workmanaging.WorkScheduler;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Factory producing a WorkScheduler from the WorkManager supplied by the provider.
 */
public final class WorkerFactoryProvider implements Factory {

    private final Provider provider;

    private WorkerFactoryProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public WorkScheduler get() {
        return provideWorkerFactory((WorkManager)this.provider.get());
    }

    public static WorkerFactoryProvider create(Provider provider) {
        return new WorkerFactoryProvider(provider);
    }

    /**
     * Creates a new WorkScheduler on every call. There is no caching here, and instance is not
     * null-checked.
     */
    public static WorkScheduler provideWorkerFactory(WorkManager instance) {
        return new WorkScheduler(instance);
    }
}
