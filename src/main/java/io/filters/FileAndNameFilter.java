package io.filters;

import java.io.FileFilter;
import java.io.FilenameFilter;

/**
 * Defines a filter using the {@link java.io.File} class.
 * <p>
 * This interface is the union of {@link FileFilter} and {@link FilenameFilter}.
 */
public interface FileAndNameFilter extends FileFilter, FilenameFilter {
}
