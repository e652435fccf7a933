package model;

/**
 * Stands in for a shrunk container part: one piece of a multi-part structure.
 */
public class Part {
}
