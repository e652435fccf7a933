/*
 * Mutable running totals of bytes, directories and files. An instance is shared by a visitor and
 * its caller and updated in place through each LongCounter's value.
 */
package files.tree;

import java.util.Objects;

public final class FileTreeStats {
   public final LongCounter bytes = new LongCounter();
   public final LongCounter directories = new LongCounter();
   public final LongCounter files = new LongCounter();

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         boolean result;
         if (!(other instanceof FileTreeStats)) {
            result = false;
         } else {
            FileTreeStats that = (FileTreeStats)other;
            result = true;
            // Objects.equals delegates to LongCounter's equals, so two instances compare by their
            // counters.
            if (!Objects.equals(this.bytes, that.bytes) || !Objects.equals(this.directories, that.directories) || !Objects.equals(this.files, that.files)) {
               return false;
            }
         }

         return result;
      }
   }

   public int hashCode() {
      Object[] values = new Object[]{this.bytes, this.directories, this.files};
      return Objects.hash(values);
   }

   public String toString() {
      // %,d groups digits by the default locale; e.g. 1234567 bytes prints as "1,234,567 bytes" in
      // an English locale.
      return String.format("%,d files, %,d directories, %,d bytes", this.files.value, this.directories.value, this.bytes.value);
   }
}
