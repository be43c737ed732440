/*
 * Adapts a SupportSQLiteDatabase to the SQLiteConnection interface, passing close and transaction
 * checks straight through and building statements over the same database.
 */
package app.sqlite2;

import kotlin.KotlinNothingValueException;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.driver.SupportSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DatabaseConnection implements SQLiteConnection {

    private final SupportSQLiteDatabase database;

    public DatabaseConnection(SupportSQLiteDatabase db) {
        database = db;
    }

    public final SupportSQLiteDatabase getDatabase() {
        return this.database;
    }

    @Override
    public void close() {
        // Whatever close throws, checked or not, is rethrown as is through sneakyThrow rather than
        // wrapped.
        try {
            this.database.close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean inTransaction() {
        return this.database.inTransaction();
    }

    @Override
    public SQLiteStatement prepare(String sql) {
        if (this.database.isOpen()) {
            return SupportSQLiteStatement.Companion.create(this.database, sql);
        } else {
            SQLite.throwSQLiteException(21, "connection is closed");
            // throwSQLiteException always throws, so this line is never reached; it only lets Java
            // see that the branch cannot end without a return.
            throw new KotlinNothingValueException();
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
