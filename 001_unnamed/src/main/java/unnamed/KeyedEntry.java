/*
 * A coroutine-context element base whose key is fixed at construction and handed both to the
 * superclass and to a field that getKey returns. fold calls the operation exactly once, with the
 * initial value and this element, because a single element holds nothing else to fold over.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Base for context elements identified by one fixed key; get, plus and minusKey are those of any
 * context element.
 */
public abstract class KeyedEntry extends AbstractCoroutineContextElement {
   public final ContextKey key;

   public KeyedEntry(ContextKey key) {
      super(key);
      // Kept separately so getKey can return it typed as ContextKey.
      this.key = key;
   }

   @Override
   public CoroutineContext.Element get(CoroutineContext.Key key) {
      return CoroutineContext.Element.DefaultImpls.get(this, key);
   }

   @Override
   public final ContextKey getKey() {
      return this.key;
   }

   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      return CoroutineContext.Element.DefaultImpls.plus(this, context);
   }

   @Override
   public CoroutineContext minusKey(CoroutineContext.Key key) {
      return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
   }

   @Override
   public final Object fold(Object initial, Function2 operation) {
      return operation.invoke(initial, this);
   }
}
