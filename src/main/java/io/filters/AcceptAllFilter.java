package io.filters;

import java.io.File;
import java.io.Serializable;

/**
 * Filters files using no criteria, always returning {@code true}.
 */
public final class AcceptAllFilter implements FileAndNameFilter, Serializable {

    /**
     * Text returned by {@link #toString()}.
     */
    public static final String TRUE_TEXT = Boolean.TRUE.toString();

    /**
     * Shared instance.
     */
    public static final AcceptAllFilter INSTANCE = new AcceptAllFilter();

    /**
     * Accepts all file paths.
     *
     * @param file the File to check
     * @return always true
     */
    @Override
    public boolean accept(final File file) {
        // Null and nonexistent files are accepted too; the argument is never read.
        return true;
    }

    /**
     * Accepts all file paths.
     *
     * @param dir  the directory the file is located in.
     * @param name the name of the file.
     * @return always true.
     */
    @Override
    public boolean accept(final File dir, final String name) {
        return true;
    }

    @Override
    public String toString() {
        // Prints as "true", matching the result given for every input.
        return TRUE_TEXT;
    }
}
