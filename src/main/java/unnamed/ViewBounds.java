/*
 * Holds a widget's edge coordinates and Z rotation, copied from a MotionWidget by getState. Width
 * and height are derived from the edges on each call.
 */
package unnamed;

import androidx.constraintlayout.core.motion.MotionWidget;

public class ViewBounds {
    public int height()
    {
        return bottom - top;
    }

    public int width()
    {
        return right - left;
    }

    public void getState(MotionWidget widget)
    {
        left = widget.getLeft();
        top = widget.getTop();
        right = widget.getRight();
        bottom = widget.getBottom();
        // The rotation is truncated to an int before it is stored in a float field, so 12.7
        // degrees is kept as 12.0.
        rotationZ = (int)widget.getRotationZ();
    }

    public float rotationZ;
    public int bottom;
    public int left;
    public int right;
    public int top;
}
