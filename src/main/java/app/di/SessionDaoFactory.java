/*
 * Adapts DatabaseModule.provideSessionDao to Dagger's Factory: the private constructor is reached
 * only through create, and get pulls a database from the provider each time and routes it through
 * the static provideSessionDao, which is public so it can be called directly with a database
 * already in hand.
 */
package app.di;

import com.mibeno.footballforschools.data.local.db.FifaDatabase;

import app.dao.SessionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory producing a SessionDao. The provider's value must be a FifaDatabase, or the cast in get
 * fails.
 */
public final class SessionDaoFactory implements Factory {

    private final DatabaseModule module;

    private final Provider databaseProvider;

    private SessionDaoFactory(DatabaseModule mod, Provider database) {
        this.module = mod;
        this.databaseProvider = database;
    }

    @Override
    public SessionDao get() {
        // Nothing is cached here; each call yields whatever DAO the module returns for the
        // database supplied at that moment.
        return provideSessionDao(this.module, (FifaDatabase)this.databaseProvider.get());
    }

    public static SessionDaoFactory create(DatabaseModule mod, Provider database) {
        return new SessionDaoFactory(mod, database);
    }

    /**
     * Delegates to provideSessionDao. A null result throws NullPointerException rather than
     * reaching callers.
     */
    public static SessionDao provideSessionDao(DatabaseModule instance, FifaDatabase database) {
        return (SessionDao)Preconditions.checkNotNull(instance.provideSessionDao(database));
    }
}
