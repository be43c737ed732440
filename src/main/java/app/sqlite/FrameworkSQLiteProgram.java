/*
 * Adapts an Android SQLiteProgram to the SupportSQLiteProgram interface by forwarding each bind,
 * clear and close call unchanged to the wrapped program. Bind indices keep SQLite's 1-based
 * numbering.
 */
package app.sqlite;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

import kotlin.jvm.internal.Intrinsics;

public class FrameworkSQLiteProgram implements SupportSQLiteProgram {
    /**
     * Typed as SQLiteProgram so that subclasses can wrap any kind of program, such as a statement.
     */
    private final SQLiteProgram program;

    public FrameworkSQLiteProgram(SQLiteProgram delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.program = delegate;
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        // Null is rejected here, so a SQL NULL must be bound with bindNull instead.
        Intrinsics.checkNotNullParameter(value, "value");
        this.program.bindBlob(index, value);
    }

    @Override
    public void bindLong(int index, long value) {
        this.program.bindLong(index, value);
    }

    @Override
    public void close() {
        this.program.close();
    }

    @Override
    public void clearBindings() {
        this.program.clearBindings();
    }

    @Override
    public void bindNull(int index) {
        this.program.bindNull(index);
    }

    @Override
    public void bindString(int index, String value) {
        // The same null rule applies as for bindBlob.
        Intrinsics.checkNotNullParameter(value, "value");
        this.program.bindString(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        this.program.bindDouble(index, value);
    }
}
