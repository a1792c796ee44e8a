/*
 * Wraps an ItemSource with an ignoreCase flag and a predicate, and each iterator call builds a
 * fresh FilteredIterator that is handed this whole object to read them from.
 */
package unnamed;

import java.util.Iterator;

public final class FilteredIterable implements ItemSource {
   public final ItemSource source;
   public final boolean ignoreCase;
   public final UnaryFunction predicate;

   public FilteredIterable(ItemSource source, boolean ignoreCase, UnaryFunction predicate) {
      this.source = source;
      this.ignoreCase = ignoreCase;
      this.predicate = predicate;
   }

   @Override
   public final Iterator iterator() {
      return new FilteredIterator(this);
   }
}
