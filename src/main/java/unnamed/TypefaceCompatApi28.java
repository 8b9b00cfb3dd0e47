/*
 * Gives the API 28 versions of three typeface hooks, reaching
 * Typeface.createFromFamiliesWithDefault through reflection. The lookup finds that method by its
 * exact parameter types. The create path invokes the stored method with a one-family array, the
 * sans-serif fallback name and -1 for both int arguments. Weighted styles use the public
 * Typeface.create.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@RestrictTo(value = RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
@RequiresApi(value = 28)
public class TypefaceCompatApi28
extends TypefaceCompatBase {
    @Override
    protected Typeface createFromFamiliesWithDefault(Object family) {
        try {
            Object families = Array.newInstance(this.fontFamilyClass, 1);
            Array.set(families, 0, family);
            // The null receiver works only because the target is static; the array must match the
            // array type used in the lookup.
            return (Typeface)this.createFromFamiliesWithDefaultMethod.invoke(null, families, "sans-serif", -1, -1);
        }
        catch (IllegalAccessException | InvocationTargetException iexception) {
            throw new RuntimeException(iexception);
        }
    }

    // Reflectively resolves Typeface.createFromFamiliesWithDefault(family[], String, int, int).
    @Override
    protected Method findFamiliesCreateMethod(Class<?> familyClass) throws NoSuchMethodException {
        Class<Typeface> typefaceClass = Typeface.class;
        // The array instance only supplies its runtime class for the exact-signature lookup.
        Object familyArray = Array.newInstance(familyClass, 1);
        Method method = typefaceClass.getDeclaredMethod("createFromFamiliesWithDefault", familyArray.getClass(), String.class, Integer.TYPE, Integer.TYPE);
        method.setAccessible(true);
        return method;
    }

    @Override
    @NonNull
    Typeface createWithWeight(@NonNull Context context, @NonNull Typeface typeface, int weight, boolean italic) {
        return Typeface.create(typeface, weight, italic);
    }
}
