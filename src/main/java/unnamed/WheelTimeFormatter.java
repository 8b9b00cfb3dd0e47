/*
 * Formats hour, minute and second wheel values as two-digit strings, mapping hours onto a 12-hour
 * clock when the layout is in 12-hour mode.
 */
package unnamed;

import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

/**
 * 时间格式化接口默认实现
 */
public class WheelTimeFormatter implements TimeFormatter2 {

    private final TimeWheelLayout timeLayout;

    public WheelTimeFormatter(TimeWheelLayout timeLayout) {
        this.timeLayout = timeLayout;
    }

    @Override
    public String formatHour(int hour) {
        if (timeLayout.isHour12Mode()) {
            // Midnight (0) becomes 24 and then 12, so it shows as "12". For example, 15 shows as
            // "03", and 12 stays "12".
            if (hour == 0) {
                hour = 24;
            }
            if (hour > 12) {
                hour = hour - 12;
            }
        }
        return ((hour < 10) ? "0" : "") + hour;
    }

    @Override
    public String formatMinute(int minute) {
        return ((minute < 10) ? "0" : "") + minute;
    }

    @Override
    public String formatSecond(int second) {
        return ((second < 10) ? "0" : "") + second;
    }

}
