/*
 * JUnit 3 tests that pin down the accept and reject rules of AttributeCheck's validators with one
 * to six inputs each. TestSuite finds each public testX method by name. JUnit 3 runs each test on
 * a fresh instance, so the fields start over for every test.
 */
package com.ixnolia.util;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class AttributeCheckTest
        extends TestCase {

    final AttributeCheck attributeCheck = new AttributeCheck();
    final String nullTestString = null;
    final Integer nullTestInt = null;
    /**
     * Starts empty for every test because each test method gets its own instance, and
     * testListNotEmpty relies on that.
     */
    List<String> list = new ArrayList<String>();


    /**
     * Create the test case
     *
     * @param testName name of the test case
     */
    public AttributeCheckTest(String testName) {
        super(testName);
    }

    /**
     * @return the suite of tests being tested
     */
    public static Test suite() {
        return new TestSuite(AttributeCheckTest.class);
    }

    /**
     * A bare number such as "123" counts as valid JSON, while an unterminated object is rejected.
     */
    public void testIsJSONValid3() {
        assertEquals(true, attributeCheck.isJSONValid3("123"));
        assertEquals(false, attributeCheck.isJSONValid3("{\"abd:\"dbd"));
    }

    public void testObjectNotNull() {
        assertEquals(true, attributeCheck.objectNotNull("xxx"));
        assertEquals(false, attributeCheck.objectNotNull(nullTestString));
    }

    /**
     * stringsNotNull treats the literal texts "null", "undefined" and "[]" like null and the empty
     * string, so entity setters that use it ignore such values.
     */
    public void testStringsNotNull() {
        assertEquals(true, attributeCheck.stringsNotNull("123"));
        assertEquals(false, attributeCheck.stringsNotNull(nullTestString));
        assertEquals(false, attributeCheck.stringsNotNull(""));
        assertEquals(false, attributeCheck.stringsNotNull("null"));
        assertEquals(false, attributeCheck.stringsNotNull("undefined"));
        assertEquals(false, attributeCheck.stringsNotNull("[]"));
    }

    public void testIsUppercase() {
        assertEquals(true, attributeCheck.isUppercase("A"));
        assertEquals(false, attributeCheck.isUppercase("a"));
    }

    /**
     * "1.0" is not an integer even though its value is whole, while isDouble accepts "1".
     */
    public void testIsInteger() {
        assertEquals(true, attributeCheck.isInteger("1"));
        assertEquals(false, attributeCheck.isInteger("1.0"));
        assertEquals(false, attributeCheck.isInteger("a"));
    }

    public void testIsDouble() {
        assertEquals(true, attributeCheck.isDouble("1.5"));
        assertEquals(true, attributeCheck.isDouble("1"));
        assertEquals(false, attributeCheck.isDouble("a"));
    }

    /**
     * Zero is rejected alongside null.
     */
    public void testIntegerNotNull_Zero() {
        assertEquals(true, attributeCheck.integerNotNull_Zero(1));
        assertEquals(false, attributeCheck.integerNotNull_Zero(0));
        assertEquals(false, attributeCheck.integerNotNull_Zero(nullTestInt));
    }

    public void testListNotEmpty() {
        assertEquals(false, attributeCheck.listNotEmpty(list));
        list.add("value");
        assertEquals(true, attributeCheck.listNotEmpty(list));
        // Reassigning the field to null only affects this test's instance.
        list = null;
        assertEquals(false, attributeCheck.listNotEmpty(list));
    }

    public void testIsEmail() {
        assertEquals(false, attributeCheck.isEmail(""));
        assertEquals(false, attributeCheck.isEmail("123"));
        assertEquals(true, attributeCheck.isEmail("123@gmail.com"));
    }


}
