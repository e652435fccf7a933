package files.util;

import java.io.IOException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.NotDirectoryException;
import java.nio.file.Path;
import java.nio.file.attribute.DosFileAttributeView;

/**
 * The java.nio.file helpers that files.tree's delete code calls.
 */
public final class FileUtils {
   private FileUtils() {
   }

   public static Path walkFileTree(Path start, FileVisitor visitor) throws IOException {
      return Files.walkFileTree(start, visitor);
   }

   /**
    * Called before notADirectoryException is thrown for a path that is a directory; it checks
    * nothing more.
    */
   public static void assertNotDirectory() {
   }

   public static NotDirectoryException notADirectoryException(String path) {
      return new NotDirectoryException(path);
   }

   public static void clearReadOnly(DosFileAttributeView view) throws IOException {
      view.setReadOnly(false);
   }

   /** Deletes a directory already found empty; one already gone is no error. */
   public static void deleteEmptyDirectory(Path directory) throws IOException {
      Files.deleteIfExists(directory);
   }
}
