package unnamed

object TimeFormatter {
   public final fun getSafeTime(seconds: Long): String {
      val minute: Long = 60L;
      val totalMinutes: Long = seconds / minute;
      // 3725 seconds gives 62 minutes and formats as "01:02:05"; hours are not wrapped at 24.
      return String.format("%02d:%02d:%02d", totalMinutes / minute, totalMinutes % minute, seconds % minute);
   }

   /** The same for a whole number of seconds, as the GM16's screens hold their times. */
   fun getSafeTime(seconds: Int): String = getSafeTime(seconds.toLong())
}
