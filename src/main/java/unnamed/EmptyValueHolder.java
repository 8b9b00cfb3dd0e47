/*
 * A ValueProvider singleton built once in the static block. The private constructor leaves
 * INSTANCE as its only instance.
 */
package unnamed;

public final class EmptyValueHolder implements ValueProvider {
   public static final EmptyValueHolder INSTANCE;

   @Override
   public final Object getValue() {
      // always fails with a NullPointerException
      throw null;
   }

   private EmptyValueHolder() {
   }

   static {
      EmptyValueHolder instance = new EmptyValueHolder();
      INSTANCE = instance;
   }
}
