package app.photo.task;

/** Stands in for a Room helper the shrunk code builds over a generated database (kind 3): it keeps the database. */
public class DatabaseAdapter {
    public final Object database;
    public final int kind;

    public DatabaseAdapter(Object database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
