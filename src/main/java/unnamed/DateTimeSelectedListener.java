/*
 * Callback that receives a picked date and time as year, month, day, hour, minute and second
 * integers.
 */
package unnamed;

/**
 *时间选择监听器
 */
public interface DateTimeSelectedListener {
    void onDatimeSelected(int year, int month, int date, int hour, int min,int sec);
}
