/*
 * Base for tree walkers that share a FileTreeStats instance. The filter is always AcceptAllFilter,
 * and equality, hash and text all come from the stats alone.
 */
package files.tree;

import io.filters.AcceptAllFilter;
import io.filters.FileAndNameFilter;

import java.util.Objects;

public abstract class FileTreeVisitor extends BaseFileVisitor {
   public final FileTreeStats stats;
   public final FileAndNameFilter tracker;

   public FileTreeVisitor(FileTreeStats stats) {
      this.stats = stats;
      // DeletingVisitor casts this field to AcceptAllFilter, which holds because the final field
      // is only set here.
      this.tracker = AcceptAllFilter.INSTANCE;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FileTreeVisitor)) {
         return false;
      } else {
         FileTreeVisitor that = (FileTreeVisitor)other;
         return Objects.equals(this.stats, that.stats);
      }
   }

   public int hashCode() {
      return Objects.hash(this.stats);
   }

   public final String toString() {
      return this.stats.toString();
   }
}
