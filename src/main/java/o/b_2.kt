package o

// appcompat's support ActionMode, under its shrunk name.
typealias b_2 = androidx.appcompat.view.ActionMode
