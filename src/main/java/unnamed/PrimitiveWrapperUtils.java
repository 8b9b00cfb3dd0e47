/*
 * Reflection helpers that test and convert between Java's primitive classes and their wrapper
 * classes, including void and Void.
 */
package unnamed;

import java.lang.reflect.Type;

public final class PrimitiveWrapperUtils {
  private PrimitiveWrapperUtils() {
  }
  
  public static boolean isPrimitive(Type type) {
    // Only a Class can be primitive, so parameterized or other Type forms yield false.
    return type instanceof Class<?> && ((Class<?>)type).isPrimitive();
  }
  
  public static boolean isWrapperType(Type type) {
    // Identity checks against the nine wrapper classes; other types such as BigInteger are false.
    return type == Integer.class || 
        type == Float.class || 
        type == Byte.class || 
        type == Double.class || 
        type == Long.class || 
        type == Character.class || 
        type == Boolean.class || 
        type == Short.class || 
        type == Void.class;
  }
  
  public static <T> Class<T> unwrap(Class<T> type) {
    // Any type that is not a wrapper, including null, comes back unchanged: Integer.class yields
    // int.class, and String.class yields String.class.
    Class<T> c = type;
    if (type == Integer.class)
      c = (Class)int.class; 
    if (type == Float.class)
      c = (Class)float.class; 
    if (type == Byte.class)
      c = (Class)byte.class; 
    if (type == Double.class)
      c = (Class)double.class; 
    if (type == Long.class)
      c = (Class)long.class; 
    if (type == Character.class)
      c = (Class)char.class; 
    if (type == Boolean.class)
      c = (Class)boolean.class; 
    if (type == Short.class)
      c = (Class)short.class; 
    if (type == Void.class)
      c = (Class)void.class; 
    return c;
  }
  
  public static <T> Class<T> wrap(Class<T> type) {
    // Inverse of unwrap: int.class yields Integer.class, and any non-primitive class is returned
    // as given.
    Class<T> c = type;
    if (type == int.class)
      c = (Class)Integer.class; 
    if (type == float.class)
      c = (Class)Float.class; 
    if (type == byte.class)
      c = (Class)Byte.class; 
    if (type == double.class)
      c = (Class)Double.class; 
    if (type == long.class)
      c = (Class)Long.class; 
    if (type == char.class)
      c = (Class)Character.class; 
    if (type == boolean.class)
      c = (Class)Boolean.class; 
    if (type == short.class)
      c = (Class)Short.class; 
    if (type == void.class)
      c = (Class)Void.class; 
    return c;
  }
}
