package androidx.databinding;

/**
 * The component interface the data-binding compiler generates into each app; the app has no
 * instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
