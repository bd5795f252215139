package com.ixnolia.util;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class Base64UtilTest
        extends TestCase {
    final Base64Util base64Util = new Base64Util();

    /**
     * Create the test case
     *
     * @param testName name of the test case
     */
    public Base64UtilTest(String testName) {
        super(testName);
    }

    /**
     * @return the suite of tests being tested
     */
    public static Test suite() {
        return new TestSuite(Base64UtilTest.class);
    }

    /**
     * Three bytes encode to exactly four characters, so "MTIz" carries no padding.
     */
    public void testEncode() {
        assertEquals("MTIz", base64Util.encode("123"));
    }

    public void testDecode() {
        assertEquals("123", base64Util.decode("MTIz"));
    }

    public void testIsBase64() {
        assertEquals(true, base64Util.isBase64("MTIz"));
        // "123" uses only Base64 alphabet characters yet must be rejected, so isBase64 checks more
        // than the alphabet.
        assertEquals(false, base64Util.isBase64("123"));
    }


}
