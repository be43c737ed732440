/*
 * Gives the graph a TeamDao on demand: create fixes the module and the database provider, and each
 * get takes the current FifaDatabase and hands it, with the module, to the static provideTeamDao.
 */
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
public final class TeamDaoFactory implements Factory {

    private final DatabaseModule module;

    /**
     * Read fresh on every get, so the DAO follows whatever database this provider returns at that
     * moment.
     */
    private final Provider databaseProvider;

    private TeamDaoFactory(DatabaseModule mod, Provider database) {
        this.module = mod;
        this.databaseProvider = database;
    }

    @Override
    public TeamDao get() {
        return provideTeamDao(this.module, (FifaDatabase)this.databaseProvider.get());
    }

    public static TeamDaoFactory create(DatabaseModule mod, Provider database) {
        return new TeamDaoFactory(mod, database);
    }

    /**
     * Delegates to provideTeamDao. A null result throws NullPointerException rather than reaching
     * callers.
     */
    public static TeamDao provideTeamDao(DatabaseModule instance, FifaDatabase database) {
        return (TeamDao)Preconditions.checkNotNull(instance.provideTeamDao(database));
    }
}
