package app.di;

import com.mibeno.footballforschools.data.local.db.FifaDatabase;

import app.dao.TeamDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory producing a TeamDao. The provider's value must be a FifaDatabase, or the cast in get
 * fails.
 */
public final class DatabaseMapperFactory implements Factory {

    private final DatabaseModule module;

    private final Provider databaseProvider;

    private DatabaseMapperFactory(DatabaseModule mod, Provider database) {
        this.module = mod;
        this.databaseProvider = database;
    }

    @Override
    public TeamDao get() {
        return provideMapper(this.module, (FifaDatabase)this.databaseProvider.get());
    }

    public static DatabaseMapperFactory create(DatabaseModule mod, Provider database) {
        return new DatabaseMapperFactory(mod, database);
    }

    /**
     * Delegates to provideTeamDao. A null result throws NullPointerException rather than reaching
     * callers.
     */
    public static TeamDao provideMapper(DatabaseModule instance, FifaDatabase database) {
        return (TeamDao)Preconditions.checkNotNull(instance.provideTeamDao(database));
    }
}
