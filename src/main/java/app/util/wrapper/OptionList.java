/*
 * Pairs a name array with a count stored separately from its length.
 */
package app.util.wrapper;

public final class OptionList {
    public final int count;
    public final String[] names;

    public OptionList(String[] names, int count) {
        this.count = count;
        this.names = names;
    }
}
