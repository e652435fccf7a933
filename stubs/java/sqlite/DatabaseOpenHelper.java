package sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stands in for androidx.sqlite's internal FrameworkSQLiteOpenHelper.OpenHelper under the name the
 * shrunk code gives it: a framework open helper over the named file. It keeps the database
 * holder, the support callback and whether data loss is allowed on recovery; the schema work is
 * Room's, so onCreate and onUpgrade add nothing of their own.
 */
public class DatabaseOpenHelper extends SQLiteOpenHelper {
    public final Object dbRef;
    public final Object callback;
    public final boolean allowDataLossOnRecovery;

    public DatabaseOpenHelper(Context context, String name, Object dbRef, Object callback,
            boolean allowDataLossOnRecovery) {
        super(context, name, null, 1);
        this.dbRef = dbRef;
        this.callback = callback;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
