package app.storage;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import sqlitedb.SupportSQLiteDatabase;

/**
 * Stands in for Room's InvalidationTracker under the name the shrunk code gives it: the database,
 * the pending-refresh flag, the observers and the statement that clears the modification log.
 */
public class DialogClickListener {
    public final Database database;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    public final SafeIterableMap<Object, Object> invalidationSet = new SafeIterableMap<>();
    public SupportSQLiteStatement cleanupStatement;

    public DialogClickListener(RoomDatabase room) {
        this.database = new Database(room);
    }

    public boolean ensureInitialized() {
        return database.room.isOpen();
    }

    /** The Room database with the lock that refreshes take and the open helper they use. */
    public static class Database {
        public final RoomDatabase room;
        public final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();

        public Database(RoomDatabase room) {
            this.room = room;
        }

        public Helper openHelper() {
            return new Helper(room);
        }

        public Cursor query(SupportSQLiteQuery query, CancellationSignal signal) {
            return room.query(query, signal);
        }
    }

    /** Room's open helper, giving its writable database under the shrunk names. */
    public static class Helper {
        public final RoomDatabase room;

        public Helper(RoomDatabase room) {
            this.room = room;
        }

        public SupportSQLiteDatabase getWritableDatabase() {
            return new SupportSQLiteDatabase(room.getOpenHelper().getWritableDatabase());
        }
    }
}
