package app.filter.provider;

import filter.Filter;

/**
 * Hands out a Filter on request, whichever instance the implementation returns.
 */
public interface FilterProvider {
    Filter getFilter();
}
