package app.di;

import com.mibeno.footballforschools.data.local.db.FifaDatabase;

import app.dao.NoteDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory producing NoteDao from the module and the FifaDatabase supplied by the provider.
 */
public final class DatabaseDaoFactory implements Factory {

    private final DatabaseModule module;

    private final Provider databaseProvider;

    private DatabaseDaoFactory(DatabaseModule mod, Provider database) {
        this.module = mod;
        this.databaseProvider = database;
    }

    @Override
    public NoteDao get() {
        return provideDao(this.module, (FifaDatabase)this.databaseProvider.get());
    }

    public static DatabaseDaoFactory create(DatabaseModule mod, Provider database) {
        return new DatabaseDaoFactory(mod, database);
    }

    /**
     * Throws NullPointerException when the module returns null instead of passing the null on.
     */
    public static NoteDao provideDao(DatabaseModule instance, FifaDatabase database) {
        return (NoteDao)Preconditions.checkNotNull(instance.provideNoteDao(database));
    }
}
