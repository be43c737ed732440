/*
 * Supplies WorkManager by asking the library for the process-wide instance tied to the given
 * context.
 */
package app.di;

import android.content.Context;

import androidx.work.WorkManager;

import kotlin.jvm.internal.Intrinsics;

public final class WorkManagerModule {

    public final WorkManager provideWorkManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return WorkManager.getInstance(context);
    }
}
