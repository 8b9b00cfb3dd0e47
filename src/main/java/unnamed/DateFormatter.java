package unnamed;

/**
 * An interface that needs to be implemented for formatting day, month and year.
 */
public interface DateFormatter {
  /**
   * Should return month in string format.
   * @param month month as int
   * @return month as string
   */
  String formatMonth(int month);

  /**
   * Should return year in string format.
   * @param year year as int
   * @return year as string
   */
  String formatYear(int year);

  /**
   * Should return day in string format.
   * @param day day as int
   * @return day as string
   */
  String formatDay(int day);
}
