/*
 * A mutable box for one float, starting at 0.0, that can be passed around and updated in place.
 */
package unnamed;

public final class FloatHolder {
   private float value = 0.0F;
   
   public FloatHolder() {}
   
   public FloatHolder(float value) {
      setValue(value);
   }
   
   public float getValue() {
      return value;
   }
   
   public void setValue(float value) {
      this.value = value;
   }
}
