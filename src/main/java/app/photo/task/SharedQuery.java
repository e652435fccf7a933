package app.photo.task;

import androidx.room.RoomDatabase;

/**
 * A statement a DAO shares between calls (Room's SharedSQLiteStatement), told apart by kind; it
 * keeps the database it runs on.
 */
public class SharedQuery {
    public final RoomDatabase database;
    public final int kind;

    public SharedQuery(RoomDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
