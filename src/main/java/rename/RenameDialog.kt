package rename

// The viewer's rename prompt (its menu's rename item): FileMover's rename role.
typealias RenameDialog = reflect.invoke.FileMover
