package schema;

/** Room's Migration (start and end version), under the name the shrunk code gives it. */
public abstract class SchemaMigration extends androidx.room.migration.Migration {
    public SchemaMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
