package app.photo.task;

/**
 * Inserts one entity into its table: Room's EntityInsertionAdapter as the shrunk DAO code holds it.
 */
public abstract class EntityInsertAdapter {
    public abstract void insert(Object entity);
}
