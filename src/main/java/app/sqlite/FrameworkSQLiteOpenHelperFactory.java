package app.sqlite;

import df.m_2;

import w4.e_2;

/**
 * Builds a FrameworkSQLiteOpenHelper from each configuration it is given.
 */
public final class FrameworkSQLiteOpenHelperFactory implements e_2.c_2 {
    @Override // w4.e_2.c_2
    public e_2 a(e_2.b_2 configuration) {
        m_2.f(configuration, "configuration");
        // Fields a to e are passed in their declared order.
        return new FrameworkSQLiteOpenHelper(configuration.a, configuration.b, configuration.c, configuration.d, configuration.e);
    }
}
