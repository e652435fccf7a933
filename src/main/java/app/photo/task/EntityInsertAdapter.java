package app.photo.task;

import java.io.IOException;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.SystemIdInfo;

/**
 * Inserts one entity into its table of the database, as Room's EntityInsertionAdapter does; kind 6
 * is WorkManager's SystemIdInfo table (a row replaces the one of the same work and generation).
 */
public class EntityInsertAdapter {
    public final RoomDatabase database;
    public final int kind;

    public EntityInsertAdapter(RoomDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    public void insert(Object entity) {
        if (kind != 6) {
            throw new IllegalStateException("EntityInsertAdapter kind " + kind);
        }
        SystemIdInfo info = (SystemIdInfo) entity;
        try (SupportSQLiteStatement statement = database.compileStatement(
                "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`generation`,`system_id`) VALUES (?,?,?)")) {
            statement.bindString(1, info.workSpecId);
            statement.bindLong(2, info.getGeneration());
            statement.bindLong(3, info.systemId);
            statement.executeInsert();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
