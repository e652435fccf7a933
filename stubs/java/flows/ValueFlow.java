package flows;

/** Stands in for the kotlinx Flow of a DataStore's data, under the name the shrunk code gives it. */
public interface ValueFlow extends kotlinx.coroutines.flow.Flow<Object> {
}
