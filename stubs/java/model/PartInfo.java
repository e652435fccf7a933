package model;

/**
 * Stands in for a shrunk container part's description.
 */
public class PartInfo {
}
