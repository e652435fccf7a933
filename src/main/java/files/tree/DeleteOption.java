/*
 * Options for deletion; OVERRIDE_READ_ONLY asks for write permissions to be adjusted before a file
 * is deleted.
 */
package files.tree;

public enum DeleteOption {
  OVERRIDE_READ_ONLY;
}
