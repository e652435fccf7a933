package duplicates

// A selected duplicate photo (its list position and path), as DuplicatePhotosActivity collects them.
typealias DuplicateItem = app.util.wrapper.FileRef
