package sqlitequery;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Stands in for androidx.sqlite's SimpleSQLiteQuery under the name the shrunk code gives it: a
 * query with no arguments (the int is the shrunk build's kind), passed to the real one.
 */
public class SimpleSQLiteQuery implements SupportSQLiteQuery {
    public final androidx.sqlite.db.SimpleSQLiteQuery query;

    public SimpleSQLiteQuery(String sql, int kind) {
        this.query = new androidx.sqlite.db.SimpleSQLiteQuery(sql);
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
