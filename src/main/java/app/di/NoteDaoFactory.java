/*
 * Wraps DatabaseModule.provideNoteDao for the graph: create stores the module and a database
 * provider, and each get asks the provider for a FifaDatabase, casts it and passes it through the
 * static provideNoteDao, which null-checks the result.
 */
package app.di;

import com.mibeno.footballforschools.data.local.db.FifaDatabase;

import app.dao.NoteDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory producing NoteDao from the module and the FifaDatabase supplied by the provider.
 */
public final class NoteDaoFactory implements Factory {

    private final DatabaseModule module;

    private final Provider databaseProvider;

    private NoteDaoFactory(DatabaseModule mod, Provider database) {
        this.module = mod;
        this.databaseProvider = database;
    }

    @Override
    public NoteDao get() {
        // The provider is queried on every call, so whether the same database comes back depends
        // entirely on that provider.
        return provideNoteDao(this.module, (FifaDatabase)this.databaseProvider.get());
    }

    public static NoteDaoFactory create(DatabaseModule mod, Provider database) {
        return new NoteDaoFactory(mod, database);
    }

    /**
     * Throws NullPointerException when the module returns null instead of passing the null on.
     */
    public static NoteDao provideNoteDao(DatabaseModule instance, FifaDatabase database) {
        return (NoteDao)Preconditions.checkNotNull(instance.provideNoteDao(database));
    }
}
