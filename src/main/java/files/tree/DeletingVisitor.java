/*
 * Walks a directory tree and deletes it bottom-up, counting what it visits in the shared
 * FileTreeStats. Files whose names are excluded are kept, and directories with excluded names are
 * skipped whole. A directory is removed after its children only if it ended up empty, so kept
 * files keep their parents alive. With OVERRIDE_READ_ONLY, each file's write permissions are
 * adjusted before it is deleted.
 */
package files.tree;

import files.util.FileConstants;
import files.util.FileUtils;
import io.filters.AcceptAllFilter;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Arrays;
import java.util.Objects;

public final class DeletingVisitor extends FileTreeVisitor {
   public final String[] excludedNames;
   public final LinkOption[] linkOptions;
   public final boolean overrideReadOnly;

   public DeletingVisitor(FileTreeStats stats, LinkOption[] linkOptions, DeleteOption[] deleteOptions, String... excludedNames) {
      super(stats);
      int index = 0;
      // The names are cloned and sorted because preVisitDirectory and visitFile look them up with
      // Arrays.binarySearch, which needs sorted input. Cloning leaves the caller's array
      // unchanged.
      String[] sortedNames = (String[])excludedNames.clone();
      Arrays.sort(sortedNames);
      this.excludedNames = sortedNames;
      int constant = FileConstants.VALUE;
      boolean override;
      if (deleteOptions.length == 0) {
         override = false;
      } else {
         int count = deleteOptions.length;

         // Scans the options for OVERRIDE_READ_ONLY and stops at the first match; e.g.
         // {OVERRIDE_READ_ONLY} yields true at index 0.
         while(true) {
            override = false;
            if (index >= count) {
               break;
            }

            if (deleteOptions[index] == DeleteOption.OVERRIDE_READ_ONLY) {
               override = true;
               break;
            }

            ++index;
         }
      }

      this.overrideReadOnly = override;
      this.linkOptions = (LinkOption[])linkOptions.clone();
   }

   /**
    * Equality covers the stats, overrideReadOnly and excludedNames; linkOptions take no part.
    */
   public boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else if (!super.equals(other)) {
         return false;
      } else if (this.getClass() != other.getClass()) {
         return false;
      } else {
         DeletingVisitor that = (DeletingVisitor)other;
         if (this.overrideReadOnly != that.overrideReadOnly || !Arrays.equals(this.excludedNames, that.excludedNames)) {
            result = false;
         }

         return result;
      }
   }

   public int hashCode() {
      int hash = super.hashCode();
      hash = hash * 31 + Arrays.hashCode(this.excludedNames);
      return hash * 31 + Objects.hash(this.overrideReadOnly);
   }

   /**
    * Runs after all children were visited; the directory is reopened to check whether anything is
    * left in it, such as an excluded file.
    */
   public FileVisitResult postVisitDirectory(Object dir, IOException exception) throws IOException {
      Path path = (Path)dir;
      DirectoryStream stream = Files.newDirectoryStream(path);

      boolean hasEntries;
      try {
         hasEntries = stream.iterator().hasNext();
      } catch (Throwable error) {
         try {
            throw error;
         } finally {
            if (stream != null) {
               try {
                  stream.close();
               } catch (Throwable closeError) {
                  error.addSuppressed(closeError);
               }
            }

         }
      }

      stream.close();

      // Non-empty directories stay, but each visited directory is counted whether or not it was
      // deleted.
      if (!hasEntries) {
         FileUtils.deleteEmptyDirectory(path);
      }

      this.stats.directories.value += 1L;
      return FileVisitResult.CONTINUE;
   }

   public FileVisitResult preVisitDirectory(Object dir, BasicFileAttributes attributes) {
      Path path = (Path)dir;
      AcceptAllFilter filter = (AcceptAllFilter)this.tracker;
      filter.getClass();
      FileVisitResult result;
      if (FileVisitResult.CONTINUE != FileVisitResult.CONTINUE) {
         result = FileVisitResult.SKIP_SUBTREE;
      } else {
         result = FileVisitResult.CONTINUE;
      }

      // A directory whose own name is excluded is skipped entirely, so nothing beneath it is
      // visited or deleted.
      if (Arrays.binarySearch(this.excludedNames, Objects.toString(path.getFileName(), (String)null)) < 0) {
         result = FileVisitResult.CONTINUE;
      } else {
         result = FileVisitResult.SKIP_SUBTREE;
      }

      return result;
   }

   public FileVisitResult visitFile(Object file, BasicFileAttributes attributes) throws IOException {
      Path path = (Path)file;
      if (Arrays.binarySearch(this.excludedNames, Objects.toString(path.getFileName(), (String)null)) < 0) {
         // Only paths that exist under the given link options are deleted here.
         if (Files.exists(path, this.linkOptions)) {
            if (this.overrideReadOnly) {
               FileDeleter.makeReadOnly(path, this.linkOptions);
            }

            Files.deleteIfExists(path);
         }

         // A symbolic link still present after the step above, such as a dangling one when links
         // are followed, is deleted on its own; a concurrent removal is ignored.
         if (Files.isSymbolicLink(path)) {
            try {
               Files.delete(path);
            } catch (NoSuchFileException ignored) {
               // the link is already gone
            }
         }
      }

      // Counters grow for every visited file, excluded ones included, and bytes add the size the
      // walk reported.
      this.stats.files.value += 1L;
      this.stats.bytes.value += attributes.size();
      return FileVisitResult.CONTINUE;
   }
}
