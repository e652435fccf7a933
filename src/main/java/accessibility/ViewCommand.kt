package accessibility

// androidx.core's AccessibilityViewCommand and its CommandArguments, under the names the shrunk code uses.
typealias ViewCommand = androidx.core.view.accessibility.AccessibilityViewCommand
typealias ViewCommandArguments = androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments
