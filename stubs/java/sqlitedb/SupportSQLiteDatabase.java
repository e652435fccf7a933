package sqlitedb;

/**
 * Stands in for androidx.sqlite's SupportSQLiteDatabase under the name and short member names the
 * shrunk code gives it: u inTransaction, d beginTransaction, A setTransactionSuccessful, f
 * endTransaction, each passed to the real database it wraps.
 */
public class SupportSQLiteDatabase {
    public final androidx.sqlite.db.SupportSQLiteDatabase db;

    public SupportSQLiteDatabase(androidx.sqlite.db.SupportSQLiteDatabase db) {
        this.db = db;
    }

    public boolean u() {
        return db.inTransaction();
    }

    public void d() {
        db.beginTransaction();
    }

    public void A() {
        db.setTransactionSuccessful();
    }

    public void f() {
        db.endTransaction();
    }
}
