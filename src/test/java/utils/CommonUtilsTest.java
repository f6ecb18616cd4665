/*
 * Five independent Robolectric tests call CommonUtils statics with fixed inputs and compare the
 * results to literal expectations. Only the time test touches shared state, the JVM default time
 * zone. It sets that zone and restores it in finally, so the tests can run in any order.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of CommonUtils the jobs rest on: zone text, times, digests, and the checks of names and passwords. */
@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void cameraZoneInSecondsWestBecomesGmtText() {
        // tzToGMT takes seconds west of GMT, so a negative count gives an eastern zone: -28800 is
        // eight hours, giving +08:00, and -19800 is 5.5 hours, giving +05:30.
        assertEquals("GMT+08:00", CommonUtils.tzToGMT(-28800));
        assertEquals("GMT-05:00", CommonUtils.tzToGMT(18000));
        assertEquals("GMT+05:30", CommonUtils.tzToGMT(-19800));
        assertEquals("GMT+00:00", CommonUtils.tzToGMT(0));
    }

    @Test
    public void timesConvertBetweenStampsAndText() {
        TimeZone zone = TimeZone.getDefault();
        try {
            // Pinning the default zone makes the expected local text fixed: it is the UTC instant
            // shifted by eight hours.
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
            // getStringFromStamp takes epoch seconds, while getTimeString below takes milliseconds
            // for the same instant.
            assertEquals("2023-11-15 06:13:20", CommonUtils.getStringFromStamp(1700000000L));
            assertEquals(1700000000L, CommonUtils.getTime(CommonUtils.stringToDate("2023-11-15 06:13:20", "yyyy-MM-dd HH:mm:ss")));
            assertEquals("20231115", CommonUtils.getTimeString("yyyyMMdd", 1700000000000L));
            // Text that does not fit the pattern gives null instead of throwing.
            assertNull(CommonUtils.stringToDate("15/11/2023", "yyyy-MM-dd"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void digestsAndBase64() {
        assertEquals("21232f297a57a5a743894a0e4a801fc3", CommonUtils.MD5("admin"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", CommonUtils.MD5(""));
        // The password is joined to CloudStorageUtils.BASE64_KEY before encoding; decoding and
        // splitting on that key (read as a regex) recovers the part before it.
        String sealed = CommonUtils.Base64EncodeToString("Garden2024" + CloudStorageUtils.BASE64_KEY);
        assertEquals("R2FyZGVuMjAyNDA3NTVCbHVlY2FtQ2xvdWQ=", sealed);
        assertEquals("Garden2024", CommonUtils.Base64DecodeToString(sealed).split(CloudStorageUtils.BASE64_KEY)[0]);
    }

    @Test
    public void nameAndPasswordChecks() {
        assertTrue(CommonUtils.isNumeric("123456"));
        assertFalse(CommonUtils.isNumeric("12a456"));
        assertFalse(CommonUtils.isNumeric(""));
        assertTrue(CommonUtils.isChar("admin"));
        assertFalse(CommonUtils.isChar("Garden2024"));
        assertTrue(CommonUtils.isContainsLetter("2024a"));
        assertFalse(CommonUtils.isContainsLetter("2024"));
        assertTrue(CommonUtils.isEmail("owner@example.com"));
        assertFalse(CommonUtils.isEmail("owner@example"));
        assertFalse(CommonUtils.isEmail("owner example.com"));
    }

    @Test
    public void sizesAndLists() {
        // Sizes use a base of 1024. Under 1024 bytes there are no decimals; 1536 is 1.5 × 1024,
        // which shows as 1.50KB.
        assertEquals("500B", CommonUtils.getFormatSize(500));
        assertEquals("1.50KB", CommonUtils.getFormatSize(1536));
        assertEquals("2.00MB", CommonUtils.getFormatSize(2 * 1024 * 1024));
        // Wrapped in an ArrayList because removeDuplicate edits the list in place, and a
        // fixed-size Arrays.asList list cannot shrink; the first occurrence of each entry keeps
        // its position.
        List<String> days = new ArrayList<>(Arrays.asList("20240503", "20240501", "20240503", "20240502"));
        CommonUtils.removeDuplicate(days);
        assertEquals(Arrays.asList("20240503", "20240501", "20240502"), days);
    }
}
