/*
 * Exposes the current month and a readable, settable selected month.
 */
package unnamed;

public interface MonthSelector {

    int getCurrentMonth();

    int getSelectedMonth();

    void setSelectedMonth(int month);
}
