/*
 * Callback that receives a selected date as separate year, month and day integers.
 */
package unnamed;

public interface DateSelectedListener {
    void onDateSelected(int year, int month, int day);
}
