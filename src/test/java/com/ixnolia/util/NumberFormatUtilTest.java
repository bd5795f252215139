/*
 * Checks NumberFormatUtil: rounding to two decimals, percent strings such as 1/3 giving "33.33%",
 * and flooring to given digits, where 0.29 stays 0.29.
 */
package com.ixnolia.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberFormatUtilTest {

    @Test
    public void roundsFormatsAndFloors() {
        NumberFormatUtil numberFormatUtil = new NumberFormatUtil();
        assertEquals(3.14, numberFormatUtil.decimalFotmat(3.14159), 0);
        assertEquals("33.33%", numberFormatUtil.numberFormatPercent(1, 3));
        assertEquals(2.56, numberFormatUtil.floor(2.5678, 2), 0);
        assertEquals(0.29, numberFormatUtil.floor(0.29, 2), 0);
    }
}
