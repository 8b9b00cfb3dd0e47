/*
 * Builds its whole view in code: a vertical root holding a bar with cancel then OK, and below it a
 * WheelLayout wrapping a framework DatePicker. OK reads the picker's current date, shifts the
 * month from DatePicker's 0-based value, hands the date to the listener if one is set and then
 * dismisses; cancel only dismisses. setDefaultValue does the reverse shift, so callers use 1-12
 * months both ways.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Birthday picker: a date wheel with cancel and OK; OK hands year, month (1-12) and day to the
 * listener and closes the dialog.
 */
public class DatePickerDialog extends Dialog {

    public interface OnDatePickedListener {
        void onDatePicked(int year, int month, int day);
    }

    /** Holds the date wheel; the framework picker takes its text colours from the theme. */
    public static class WheelLayout extends FrameLayout {
        /**
         * Package-visible so the dialog's OK handler can read the chosen date directly.
         */
        final DatePicker picker;

        WheelLayout(Activity activity) {
            super(activity);
            picker = new DatePicker(activity);
            addView(picker);
        }

        public void setSelectedTextColor(int color) {
        }
    }

    private final LinearLayout root;
    private final WheelLayout wheelLayout;
    private final TextView okView;
    private final TextView cancelView;
    private OnDatePickedListener listener;

    public DatePickerDialog(Activity activity) {
        super(activity);
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(activity);
        cancelView = new TextView(activity);
        cancelView.setText(android.R.string.cancel);
        okView = new TextView(activity);
        okView.setText(android.R.string.ok);
        bar.addView(cancelView);
        bar.addView(okView);
        wheelLayout = new WheelLayout(activity);
        root.addView(bar);
        root.addView(wheelLayout);
        setContentView(root);
        cancelView.setOnClickListener(v -> dismiss());
        okView.setOnClickListener(v -> {
            DatePicker p = wheelLayout.picker;
            if (listener != null) {
                // DatePicker months run 0-11, hence the +1: choosing March gives 2 from getMonth
                // and 3 to the listener.
                listener.onDatePicked(p.getYear(), p.getMonth() + 1, p.getDayOfMonth());
            }
            // Runs even with no listener set, so OK always closes the dialog.
            dismiss();
        });
    }

    public WheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public TextView getOkView() {
        return okView;
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public void setBackgroundColor(int color) {
        root.setBackgroundColor(color);
    }

    public void setDefaultValue(int year, int month, int day) {
        // Reverses the shift: a month of 3 becomes 2 for the picker.
        wheelLayout.picker.updateDate(year, month - 1, day);
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        this.listener = listener;
    }
}
