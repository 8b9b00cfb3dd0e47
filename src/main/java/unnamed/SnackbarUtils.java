/*
 * Restyles a Material Snackbar after it has been made. One helper recolours it; the other inflates
 * a layout and inserts it into the snackbar's content row, vertically centred beside the message
 * and action.
 */
package unnamed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.snackbar.Snackbar;

/**
 * Snackbar helpers of the control screens' "effect added" notice: its colours, and views of a
 * layout added into its row (a mark before the message, a divider before the action).
 */
public class SnackbarUtils {

    /**
     * Sets the snackbar's background colour and the colour of its action text.
     */
    public static void setSnackbarAttrColor(Snackbar snackbar, int backgroundColor, int actionTextColor) {
        snackbar.getView().setBackgroundColor(backgroundColor);
        snackbar.setActionTextColor(actionTextColor);
    }

    /**
     * Inflates the layout and adds it to the snackbar's row of message and action at index: 0
     * before the message, 2 (after a view added at 0) between the message and the action.
     */
    public static void SnackbarAddView(Snackbar snackbar, int layoutId, int index) {
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        // The first child of the snackbar view is taken as the LinearLayout that holds the message
        // and the action.
        LinearLayout contentLayout = (LinearLayout) snackbarLayout.getChildAt(0);
        // Inflating with the row as parent, but not attaching, gives the view
        // LinearLayout.LayoutParams, which the next line's cast needs.
        View addView = LayoutInflater.from(snackbarLayout.getContext()).inflate(layoutId, contentLayout, false);
        ((LinearLayout.LayoutParams) addView.getLayoutParams()).gravity = Gravity.CENTER_VERTICAL;
        // Index 0 places the view before the message; an index equal to the child count appends it
        // after the action.
        contentLayout.addView(addView, index);
    }
}
