package unnamed;

/**
 * Base for context elements identified by one fixed key; lookup, fold and withKey delegate to
 * ContextOps.
 */
public abstract class KeyedEntry implements ContextGetter {
   public final ContextKey key;

   public KeyedEntry(ContextKey key) {
      super();
      this.key = key;
   }

   @Override
   public ContextElement lookup(ContextKey key) {
      return ContextOps.lookup(this, key);
   }

   @Override
   public final ContextKey getKey() {
      return this.key;
   }

   @Override
   public final ContextElement fold(ContextElement context) {
      return ContextOps.fold(this, context);
   }

   @Override
   public ContextGetter withKey(ContextKey key) {
      return ContextOps.withKey(this, key);
   }

   @Override
   public final Object accept(BinaryFunction operation, Object initial) {
      return operation.invoke(initial, this);
   }
}
