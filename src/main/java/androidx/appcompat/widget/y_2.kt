package androidx.appcompat.widget

// appcompat's AppCompatEditText (the view that takes content an input method commits), under its shrunk name.
typealias y_2 = AppCompatEditText
