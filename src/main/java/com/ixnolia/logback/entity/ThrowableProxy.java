package com.ixnolia.logback.entity;

/**
 * @程式名稱  : ThrowableProxy
 * @程式執行  :
 * @傳入參數  :  1.className      : 異常名稱
                 2.message        : 異常訊息
 *               3.stackTraceElements
                 4.cause          : ThrowableProxy */
public class ThrowableProxy {
    public String message;

    public String className;

    public String[] stackTraceElements;

    public ThrowableProxy cause;
}
