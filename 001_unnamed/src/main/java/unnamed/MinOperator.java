package unnamed;

public final class MinOperator extends FunctionRef implements SuspendFunction2 {
   public static final MinOperator MIN = new MinOperator(2, AppPaths.class, "min", "min(II)I", 1);

   public MinOperator(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // Both arguments are unboxed with intValue, so a long argument is truncated first. Example:
      // invoke(3, 7) returns 3.
      return Math.min(((Number)first).intValue(), ((Number)second).intValue());
   }
}
