package o4

import androidx.lifecycle.ViewModel

/** The splash's subscription model, resolved through Koin by StartingDependencyProvider kind 2. */
class SubscriptionViewModel : ViewModel()
