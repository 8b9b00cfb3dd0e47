/*
 * Declares how hours, minutes and seconds are turned into display strings.
 */
package unnamed;

public interface TimeFormatter2 {
   String formatHour(int hour);

   String formatMinute(int minute);

   String formatSecond(int second);
}
