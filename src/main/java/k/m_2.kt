package k

// appcompat's AppCompatCallback, under its shrunk name.
typealias m_2 = androidx.appcompat.app.AppCompatCallback
