/*
 * Collects the parts of one log entry. setObject converts the related objects to Gson trees at the
 * moment it is called, so later changes to those objects do not alter the entry.
 */
package com.ixnolia.logback.entity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * @程式名稱  : LogReport
 * @程式執行  : LogUtil 轉成一行 JSON 寫到 Log
 * @傳入參數  :  1.message        : 訊息
 *               2.function       : 功能名稱
 *               3.object         : 相關物件
 *               4.clientMessage  : 給使用者的訊息
 *               5.exception      : 異常 (不寫入 JSON, 交給 logger) */
public class LogReport {
    private String message;

    private String function;

    private List<JsonElement> object;

    private String clientMessage;

    /**
     * Gson skips transient fields by default, so the exception stays out of the JSON and is read
     * only through getException.
     */
    private transient Throwable exception;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    /* Gson 無法反射的物件(如 java.io.File)改存其字串 */
    public void setObject(Object... objects) {
        Gson gson = new Gson();
        this.object = new ArrayList<>();
        // setObject(null) passes a null array. It is replaced by {null}, so the list holds one
        // JSON null instead of throwing. setObject() with no arguments gives an empty list.
        for (Object value : objects == null ? new Object[]{null} : objects) {
            try {
                this.object.add(gson.toJsonTree(value));
            } catch (JsonIOException e) {
                // String.valueOf keeps the value's toString, so for example a File is logged as
                // its path.
                this.object.add(new JsonPrimitive(String.valueOf(value)));
            }
        }
    }

    public String getClientMessage() {
        return clientMessage;
    }

    public void setClientMessage(String clientMessage) {
        this.clientMessage = clientMessage;
    }

    public Throwable getException() {
        return exception;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }
}
