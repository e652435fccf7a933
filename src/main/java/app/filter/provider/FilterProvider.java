/*
 * Single-method contract for objects that provide an android.widget.Filter.
 */
package app.filter.provider;

import android.widget.Filter;

public interface FilterProvider {
    Filter getFilter();
}
