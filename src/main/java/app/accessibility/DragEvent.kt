package app.accessibility

/** The arguments an accessibility action gets: androidx AccessibilityViewCommand.CommandArguments. */
typealias DragEvent = androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments
