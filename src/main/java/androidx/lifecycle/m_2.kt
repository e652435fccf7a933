package androidx.lifecycle

// androidx.lifecycle's Lifecycle.Event, under its shrunk name.
typealias m_2 = Lifecycle.Event
