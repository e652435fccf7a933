package W6;

/**
 * Stands in for a public-suffix list's rule type under its shrunk name.
 */
public enum a {
    ICANN, PRIVATE
}
