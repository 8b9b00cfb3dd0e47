/*
 * The base class for key frames. It holds the frame position, view id, target string, curve-fit
 * value and a map of custom attributes. Typed setValue calls accept only two ids: 100 for the
 * frame position and 101 for the target string. Subclasses supply the attribute names, the spline
 * values, the id lookup and the clone.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

public abstract class KeyFrameBase implements by4 {
    int mViewId = -1;
    String mTargetString = null;
    public abstract void addValues(HashMap<String, vl4> splines);
    public abstract void getAttributeNames(HashSet<String> attributes);
    public void setInterpolation(HashMap<String, Integer> interpolation){}
    /**
     * An Integer is returned directly; any other object is parsed from its toString, which throws
     * NumberFormatException for non-numeric text and NullPointerException for null.
     */
    int toInt(Object o) {
        return (o instanceof Integer) ? (Integer) o : Integer.parseInt(o.toString());
    }
    float toFloat(Object o) {
        return (o instanceof Float) ? (Float) o : Float.parseFloat(o.toString());
    }
    /**
     * Starts at UNSET_VALUE (-1). UNSET_VALUE is a mutable static, so its value at construction
     * time is what is used.
     */
    public int mFramePosition = UNSET_VALUE;
    public HashMap<String, mz> mCustom;
    public int mCurveFit;
    public static int UNSET_VALUE = -1;

    @Override
    public abstract KeyFrameBase clone();

    /**
     * Copies the four scalar fields only; mCustom is left as it was.
     */
    public KeyFrameBase copy(KeyFrameBase src) {
        mFramePosition = src.mFramePosition;
        mViewId = src.mViewId;
        mTargetString = src.mTargetString;
        mCurveFit = src.mCurveFit;
        return this;
    }

    public int getFramePosition() {
        return mFramePosition;
    }

    public void setFramePosition(int framePosition){
        mFramePosition = framePosition;
    }

    @Override
    public abstract int getId(String name);

    @Override
    public boolean setValue(int type, int value) {
        // Only id 100 is handled; every other int id returns false so the caller knows it was not
        // applied.
        switch (type){
            case 100:
                mFramePosition = value;
                return true;
        }
        return false;
    }
    @Override
    public boolean setValue(int type, float value) {
        return false;
    }
    @Override
    public boolean setValue(int type, String value) {
        switch (type){
            case 101:{
                mTargetString = value;
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setValue(int type, boolean value) {
        return false;
    }

    /**
     *  set the View Id
     * @param id the id of the view
     * @return the key frame
     */
    public KeyFrameBase setViewId(int id) {
        mViewId = id;
        return this;
    }

    /**
     * sets Custom Value
     *
     */
    public void setCustomAttribute(String field, int type, int value) {
        // mCustom must be non-null before any setCustomAttribute call; this class never assigns
        // it. A second call with the same field name replaces the earlier entry.
        mCustom.put(field, new mz(field, type, value));
    }

    /**
     * sets Custom Value
     *
     */
    public void setCustomAttribute(String field, int type, float value) {
        mCustom.put(field, new mz(field, type, value));
    }

    /**
     * sets Custom Value
     *
     */
    public void setCustomAttribute(String field, int type, String value) {
        mCustom.put(field, new mz(field, type, value));
    }

    /**
     * sets Custom Value
     *
     */
    public void setCustomAttribute(String field, int type, boolean value) {
        mCustom.put(field, new mz(field, type, value));
    }
}
