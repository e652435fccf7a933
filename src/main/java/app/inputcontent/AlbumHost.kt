package app.inputcontent

// The committed content that CallbackDispatcher's onCommitContent receives: the served class.
typealias AlbumHost = androidx.core.view.inputmethod.InputContentInfoCompat
