package app.sqlite;

import android.database.sqlite.SQLiteProgram;

import df.m_2;

import w4.f_2;

/**
 * Forwards each bind to the framework SQLiteProgram, whose parameter indexes start at 1, not 0.
 */
public class FrameworkSQLiteProgram implements f_2 {
    private final SQLiteProgram program;

    public FrameworkSQLiteProgram(SQLiteProgram delegate) {
        m_2.f(delegate, "delegate");
        this.program = delegate;
    }

    @Override // w4.f_2
    public void M(int index, byte[] value) {
        m_2.f(value, "value");
        this.program.bindBlob(index, value);
    }

    @Override // w4.f_2
    public void c(int index, long value) {
        this.program.bindLong(index, value);
    }

    @Override // w4.f_2
    public void close() {
        this.program.close();
    }

    @Override // w4.f_2
    public void d(int index) {
        this.program.bindNull(index);
    }

    @Override // w4.f_2
    public void q(int index, String value) {
        m_2.f(value, "value");
        this.program.bindString(index, value);
    }

    @Override // w4.f_2
    public void w(int index, double value) {
        this.program.bindDouble(index, value);
    }
}
