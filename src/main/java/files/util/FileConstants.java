package files.util;

/**
 * The int constant DeletingVisitor reads while it sets itself up (it does not use the value).
 */
public final class FileConstants {
   public static final int VALUE = 0;

   private FileConstants() {
   }
}
