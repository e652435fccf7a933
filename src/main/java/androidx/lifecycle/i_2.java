/*
 * Supplies the default creation extras and the factory used when building view models.
 */
package androidx.lifecycle;

public interface i_2 {
    androidx.lifecycle.viewmodel.CreationExtras getDefaultViewModelCreationExtras();

    ViewModelProvider.Factory getDefaultViewModelProviderFactory();
}
