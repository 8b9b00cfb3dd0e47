/*
 * A ClassKeyProvider singleton with no members of its own, reachable only through INSTANCE.
 */
package unnamed;

public final class EmptyLiteHolder implements ClassKeyProvider {
   public static final EmptyLiteHolder INSTANCE = new EmptyLiteHolder();

   private EmptyLiteHolder() {
   }
}
