/*
 * Stream predicate that matches OVERRIDE_READ_ONLY, used by FileDeleter.deletePath to find it
 * among the delete options.
 */
package files.tree;

import java.util.function.Predicate;

public final class ReadOnlyOverridePredicate implements Predicate {
   @Override
   public final boolean test(Object option) {
      return (DeleteOption)option == DeleteOption.OVERRIDE_READ_ONLY;
   }
}
