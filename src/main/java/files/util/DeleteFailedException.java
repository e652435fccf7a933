package files.util;

import java.io.IOException;
import java.util.List;

/**
 * Thrown when a path's attributes could not be changed before a delete: the message names the
 * path, and each collected failure is kept as a suppressed exception (the first is the cause).
 */
public final class DeleteFailedException extends IOException {
   public final List<? extends Throwable> errors;

   public DeleteFailedException(String path, List<? extends Throwable> errors) {
      super(path, errors.isEmpty() ? null : errors.get(0));
      this.errors = errors;
      for (Throwable error : errors) {
         addSuppressed(error);
      }
   }
}
