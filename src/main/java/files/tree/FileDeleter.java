/*
 * Deletes a path and reports what was removed. A directory is handed to DeletingVisitor through
 * FileUtils.walkFileTree. Anything else is deleted directly, counting one file and its size, with
 * symbolic links counted as zero bytes. When OVERRIDE_READ_ONLY is requested, makeReadOnly first
 * adjusts write permissions through the DOS or POSIX attribute view, whichever the file system
 * offers.
 */
package files.tree;

import files.util.DeleteFailedException;
import files.util.FileUtils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.attribute.DosFileAttributeView;
import java.nio.file.attribute.PosixFileAttributeView;
import java.nio.file.attribute.PosixFilePermission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Stream;

public abstract class FileDeleter {
   public static final LinkOption[] NO_LINK_OPTIONS;
   static {
      // Shared empty array meaning symbolic links are followed.
      NO_LINK_OPTIONS = new LinkOption[0];
      LinkOption option = LinkOption.NOFOLLOW_LINKS;
   }

   public static FileTreeStats deletePath(Path path, LinkOption[] options, DeleteOption... deleteOptions) throws IOException {
      FileTreeStats stats;
      boolean isDir = Files.isDirectory(path, options);
      if (isDir) {
         stats = new FileTreeStats();
         FileTreeVisitor visitor = new DeletingVisitor(stats, options, deleteOptions);
         FileUtils.walkFileTree(path, visitor);
         return visitor.stats;
      }
      isDir = Files.isDirectory(path, options);
      if (isDir) {
         FileUtils.assertNotDirectory();
         String pathStr = path.toString();
         throw FileUtils.notADirectoryException(pathStr);
      }
      stats = new FileTreeStats();
      boolean exists = Files.exists(path, options);
      long pathSize = 0L;
      // The size is read before deletion because it can't be read afterwards; a missing path keeps
      // zero.
      if (exists) {
         if (Files.isSymbolicLink(path)) {
            pathSize = 0L;
         } else {
            pathSize = Files.size(path);
         }
      }
      Stream<DeleteOption> optionStream = Stream.of(deleteOptions);
      Predicate predicate = new ReadOnlyOverridePredicate();
      // e.g. {OVERRIDE_READ_ONLY} matches; with no options the stream is empty and anyMatch
      // returns false.
      boolean match = optionStream.anyMatch(predicate);
      if (match && exists) {
         makeReadOnly(path, options);
      }
      // Stats stay at zero when the path was already gone, so a missing path is not an error.
      boolean deleted = Files.deleteIfExists(path);
      if (deleted) {
         ++stats.files.value;
         stats.bytes.value += pathSize;
         return stats;
      }

      return stats;
   }

   /**
    * Tries the DOS view first and returns on its success; the POSIX view is tried only when DOS is
    * absent or failed. Errors from both are collected so one DeleteFailedException can report them
    * together.
    */
   public static void makeReadOnly(Path path, LinkOption... options) throws IOException {
      ArrayList errors = new ArrayList(2);
      DosFileAttributeView dosView = Files.getFileAttributeView(path, DosFileAttributeView.class, options);
      if (dosView != null) {
         try {
            FileUtils.clearReadOnly(dosView);
            return;
         } catch (IOException e) {
            errors.add(e);
         }
      }

      PosixFileAttributeView posixView = Files.getFileAttributeView(path, PosixFileAttributeView.class, options);
      if (posixView != null) {
         Set<PosixFilePermission> permissions = posixView.readAttributes().permissions();
         // Restores write access for the owner and removes it for group and others.
         permissions.add(PosixFilePermission.OWNER_WRITE);
         permissions.remove(PosixFilePermission.GROUP_WRITE);
         permissions.remove(PosixFilePermission.OTHERS_WRITE);

         try {
            Files.setPosixFilePermissions(path, permissions);
            return;
         } catch (IOException e) {
            errors.add(e);
         }
      }

      // Collected errors mean a view existed but failed; no errors means neither view was
      // available.
      if (!errors.isEmpty()) {
         throw new DeleteFailedException(path.toString(), errors);
      } else {
         String optionsText = Arrays.toString(options);
         String message = String.format("No DosFileAttributeView or PosixFileAttributeView for '%s' (linkOptions=%s)", path, optionsText);
         throw new IOException(message);
      }
   }
}
