/*
 * Checks how WebResponse turns a status or a Result into a status code and a JSON data string.
 */
package com.ixnolia.util.entity;

import static org.junit.Assert.assertEquals;

import com.ixnolia.logback.entity.LogReport;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class WebResponseTest {

    @Test
    public void errorStatusAnswersErrorJson() {
        WebResponse webResponse = new WebResponse();
        LogReport logReport = new LogReport();
        logReport.setMessage("user 7");
        logReport.setClientMessage("找不到使用者");
        // Sets 404, and the message gains the status name as a prefix.
        webResponse.NOT_FOUND(logReport);

        assertEquals(Integer.valueOf(404), webResponse.getStatusCode());
        assertEquals("{\"message\":\"NOT_FOUND - user 7\",\"clientMessage\":\"找不到使用者\"}", webResponse.getData());

        WebResponse conflict = new WebResponse();
        // An empty LogReport gives JSON holding only the status name, with no clientMessage field.
        conflict.setWebResponse(409, new LogReport());
        assertEquals("HTTP_CONFLICT", WebResponse.getSTATUS_MESSAGE(409));
        assertEquals("{\"message\":\"HTTP_CONFLICT\"}", conflict.getData());
    }

    @Test
    public void resultSourceDecidesNoContentOrOk() {
        WebResponse webResponse = new WebResponse();
        Result<String> result = new Result<>();
        result.setSource(new ArrayList<>());
        // An empty source list gives 204.
        webResponse.setData(result);
        assertEquals(Integer.valueOf(204), webResponse.getStatusCode());

        result.setSource(Arrays.asList("a", "b"));
        // The same Result is passed again after its source changes, so the status is worked out
        // again on each call: two items give 200.
        webResponse.setData(result);
        assertEquals(Integer.valueOf(200), webResponse.getStatusCode());
        assertEquals("{\"source\":[\"a\",\"b\"]}", webResponse.getData());
    }
}
