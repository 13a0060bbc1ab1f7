/*
 * Tests whether a timestamp's time of day lies in an inclusive HH:mm:ss window, and formats the
 * current time as yyyy-MM-dd-HH:mm:ss. That format is the layout isInTimeRange reads at fixed
 * offsets.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    /**
     * The window cannot wrap past midnight: for 22:00:00 to 02:00:00 no hour passes the first
     * test, so the result is false. Short or non-numeric strings throw rather than return false.
     */
    public static boolean isInTimeRange(String nowStr, String timeStart,
            String timeEnd) {
        boolean isTimeOK = true;
        // 当前时间
        int nowHour = Integer.parseInt(nowStr.substring(11, 13));
        int nowminute = Integer.parseInt(nowStr.substring(14, 16));
        int nowSecound = Integer.parseInt(nowStr.substring(17, 19));
        // 开始时间时时分分秒秒
        int timeStartHour = Integer.parseInt(timeStart.substring(0, 2));
        int timeStartMinute = Integer.parseInt(timeStart.substring(3, 5));
        int timeStartSecound = Integer.parseInt(timeStart.substring(6, 8));
        // 结束时间时时分分秒秒
        int timeEndHour = Integer.parseInt(timeEnd.substring(0, 2));
        int timeEndMinute = Integer.parseInt(timeEnd.substring(3, 5));
        int timeEndSecound = Integer.parseInt(timeEnd.substring(6, 8));

        // Example: 13:00:01 against 12:30:00 to 13:00:00 passes the hour test but fails on the end
        // second, while 12:30:00 itself is accepted.
        if (nowHour >= timeStartHour && nowHour <= timeEndHour) {
            // 时相等时再比较分、秒
            if ((nowHour == timeStartHour && (nowminute < timeStartMinute
                            || (nowminute == timeStartMinute
                                    && nowSecound < timeStartSecound)))
                    || (nowHour == timeEndHour && (nowminute > timeEndMinute
                            || (nowminute == timeEndMinute
                                    && nowSecound > timeEndSecound)))) {
                isTimeOK = false;
            }
        } else {
            isTimeOK = false;
        }
        return isTimeOK;
    }

    public static String currentTimestamp() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd-HH:mm:ss");
        return formatter.format(currentTime);
    }
}
