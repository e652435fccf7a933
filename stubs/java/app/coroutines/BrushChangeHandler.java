package app.coroutines;

/** Stands in for DataStore's internal ReadException state (the last read failed) under the name the shrunk code gives it in this package. */
public class BrushChangeHandler extends UiState {
    public final Throwable readException;

    public BrushChangeHandler(Throwable readException) {
        this.readException = readException;
    }
}
