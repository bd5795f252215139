/*
 * Declares an empty public class with no declared fields or methods.
 */
package com.ixnolia.util;

public class ResultMessage {

}
