/*
 * Checks that DateUtil.isInTimeRange accepts a timestamp whose clock time lies within a start and
 * end time, the start itself included, and rejects times just past either end.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DateUtilTest {
    @Test
    public void timeRangeTakesTheWholeWindowAndNothingOutside() {
        assertTrue(DateUtil.isInTimeRange("2026-12-16-12:00:00", "12:00:00", "13:05:00"));
        assertTrue(DateUtil.isInTimeRange("2026-12-16-12:30:00", "12:00:00", "13:05:00"));
        assertTrue(DateUtil.isInTimeRange("2026-12-16-19:45:10", "19:00:00", "20:10:00"));
        assertFalse(DateUtil.isInTimeRange("2026-12-16-13:06:00", "12:00:00", "13:05:00"));
        assertFalse(DateUtil.isInTimeRange("2026-12-16-11:59:59", "12:00:00", "13:05:00"));
        // A whole-day window must contain currentTimestamp, so its output has to be in the form
        // isInTimeRange parses.
        assertTrue(DateUtil.isInTimeRange(DateUtil.currentTimestamp(), "00:00:00", "23:59:59"));
    }
}
