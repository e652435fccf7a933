package app.coroutines;

/** Stands in for DataStore's internal Final state (the store is closed, for this cause) under the name the shrunk code gives it in this package. */
public class TabClickListener extends UiState {
    public final Throwable finalException;

    public TabClickListener(Throwable finalException) {
        this.finalException = finalException;
    }
}
