/*
 * Names the three file operations: copy, move and delete.
 */
package app.files;

public enum TransferMode {

  COPY, MOVE, DELETE
}
