package com.ixnolia.util;

/**
 * Cookie 工具 (WebResponse 持有, 目前無呼叫的方法)
 */
public class CookieUtil {

}
