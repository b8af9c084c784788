/*
 * 12345 shows as 1.2万 and 10000 as 1万, while 9999 keeps its digits; 3725 seconds (one hour, two
 * minutes, five seconds) shows as 01:02:05, and 39 seconds as 00:39.
 */
package com.raltavio.client.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FormatUtilsTest {

    @Test
    public void countsFromTenThousandShowInWan() {
        assertEquals("9999", FormatUtils.numFormatToWan(9999));
        assertEquals("1万", FormatUtils.numFormatToWan(10000));
        assertEquals("1.2万", FormatUtils.numFormatToWan(12345));
    }

    @Test
    public void videoTimeShowsHoursOnlyWhenThereAreAny() {
        assertEquals("00:39", FormatUtils.videoTimeFormat(39));
        assertEquals("01:02:05", FormatUtils.videoTimeFormat(3725));
    }
}
