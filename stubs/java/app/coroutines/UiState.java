package app.coroutines;

/** Stands in for DataStore's internal State (what the store holds now) under the name the shrunk code gives it. */
public abstract class UiState {
}
