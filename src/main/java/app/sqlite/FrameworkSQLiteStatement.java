package app.sqlite;

import android.database.sqlite.SQLiteStatement;

import df.m_2;

public final class FrameworkSQLiteStatement extends FrameworkSQLiteProgram implements w4.h_2 {
    /**
     * Kept as its own typed field so the execute methods can call SQLiteStatement methods
     * directly.
     */
    private final SQLiteStatement statement;

    public FrameworkSQLiteStatement(SQLiteStatement delegate) {
        super(delegate);
        m_2.f(delegate, "delegate");
        this.statement = delegate;
    }

    @Override // w4.h_2
    public void execute() {
        this.statement.execute();
    }

    @Override // w4.h_2
    public long p0() {
        // Returns the new row ID, or -1 if the insert failed.
        return this.statement.executeInsert();
    }

    @Override // w4.h_2
    public int s() {
        return this.statement.executeUpdateDelete();
    }
}
