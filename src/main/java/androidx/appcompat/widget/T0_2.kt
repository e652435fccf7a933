package androidx.appcompat.widget

// appcompat's PopupMenu.OnMenuItemClickListener, under its shrunk name.
typealias T0_2 = PopupMenu.OnMenuItemClickListener
