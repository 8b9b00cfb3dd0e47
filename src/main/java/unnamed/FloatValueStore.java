/*
 * Stores floats per target object, then per attribute name, each as an array that grows to fit the
 * highest index written. Reads of any missing target, attribute or index return NaN, but slots
 * below a written index that were never set read 0.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public class FloatValueStore {

    HashMap<Object, HashMap<String, float[]>> floatValues = new HashMap<>();

    /**
     * Example: after only setFloatValue(t, "x", 3, 1.5f), index 3 gives 1.5, index 1 gives 0 and
     * index 4 gives NaN.
     */
    public float getFloatValue(Object target, String attributeName, int index) {
        if (!floatValues.containsKey(target)) {
            return Float.NaN;
        }
        HashMap<String, float[]> iMap = floatValues.get(target);
        if (iMap != null && iMap.containsKey(attributeName)) {
            float[] value = iMap.get(attributeName);
            if (value == null) {
                return Float.NaN;
            } else if(value.length > index) {
                return value[index];
            }
        }
        return Float.NaN;
    }

    public void setFloatValue(Object target, String attributeName, int index, float value) {
        if (!floatValues.containsKey(target)) {
            HashMap<String, float[]> iMap = new HashMap<>();
            // The first write for an attribute makes an array of exactly index + 1 slots, so index
            // 2 gives length 3 with slots 0 and 1 at 0.
            float[] fArray = new float[index + 1];
            fArray[index] = value;
            iMap.put(attributeName, fArray);
            floatValues.put(target, iMap);
        } else {
            HashMap<String, float[]> iMap = floatValues.get(target);
            if (iMap == null) {
                iMap = new HashMap<>();
            }
            if (!iMap.containsKey(attributeName)) {
                float[] fArray = new float[index + 1];
                fArray[index] = value;
                iMap.put(attributeName, fArray);
                floatValues.put(target, iMap);
            } else {
                float[] fArray = iMap.get(attributeName);
                if (fArray == null) {
                    fArray = new float[0];
                }
                // Grows to exactly index + 1 while keeping old values; writing index 5 into a
                // length-2 array yields length 6 with slots 2 to 4 at 0.
                if (fArray.length <= index) {
                    fArray = Arrays.copyOf(fArray, index + 1);
                }
                fArray[index] = value;
                iMap.put(attributeName, fArray);
            }
        }
    }
}
