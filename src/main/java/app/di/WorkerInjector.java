/*
 * Injects a Worker's dependencies through the component held by its application context.
 */
package app.di;

import android.content.Context;

import androidx.work.Worker;

import kotlin.jvm.internal.Intrinsics;

public final class WorkerInjector {

    public static final WorkerInjector INSTANCE = new WorkerInjector();

    private WorkerInjector() {
    }

    public static void inject(Worker worker) {
        Intrinsics.checkNotNullParameter(worker, "worker");
        Context applicationContext = worker.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // The application object must implement ComponentProvider; otherwise a RuntimeException
        // naming both classes is thrown instead of leaving the worker's fields unset.
        if (applicationContext instanceof ComponentProvider)
            ((ComponentProvider) applicationContext).getComponent().inject(worker);
        else
            throw new RuntimeException(applicationContext.getClass().getCanonicalName() + " does not implement " + ComponentProvider.class.getCanonicalName());
    }
}
