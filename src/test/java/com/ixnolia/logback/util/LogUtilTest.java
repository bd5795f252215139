/*
 * Tests for LogUtil capture its output by attaching a logback ListAppender to the LogUtil logger
 * before each test and detaching it afterwards, then inspect the recorded events. The first test
 * expects a LogReport to become one JSON message at the chosen level, with files written as
 * absolute paths and the exception carried as the event's throwable. The second expects an
 * oversized message to be blanked, plain strings to pass through unchanged, and the text "null" to
 * produce no event.
 */
package com.ixnolia.logback.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixnolia.logback.entity.LogReport;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.slf4j.LoggerFactory;

public class LogUtilTest {
    /**
     * The cast to the logback Logger gives access to addAppender and detachAppender.
     */
    private final Logger logger = (Logger) LoggerFactory.getLogger(LogUtil.class);
    private final ListAppender<ILoggingEvent> appender = new ListAppender<>();

    @Before
    public void attach() {
        // A ListAppender that has not been started ignores the events it is handed, so it is
        // started before it is attached.
        appender.start();
        logger.addAppender(appender);
    }

    @After
    public void detach() {
        // The logger is shared across the JVM, so detaching keeps this appender from collecting
        // events from later tests.
        logger.detachAppender(appender);
    }

    @Test
    public void logReportWithFilesAndExceptionIsOneJsonLine() {
        LogReport logReport = new LogReport();
        logReport.setFunction("CopyFile fail");
        logReport.setMessage("no such file");
        logReport.setObject(new File("a.txt").getAbsoluteFile(), new File("b.txt").getAbsoluteFile(), 3);
        IllegalStateException exception = new IllegalStateException("boom");
        logReport.setException(exception);

        new LogUtil().setLog(logReport, LogUtil.LogType.ERROR);

        ILoggingEvent event = appender.list.get(0);
        assertEquals(Level.ERROR, event.getLevel());
        // The exception reaches logback as the event's throwable, which is why the JSON is
        // expected to have no "exception" key.
        assertSame(exception, ((ch.qos.logback.classic.spi.ThrowableProxy) event.getThrowableProxy()).getThrowable());
        JsonObject json = JsonParser.parseString(event.getFormattedMessage()).getAsJsonObject();
        assertEquals("CopyFile fail", json.get("function").getAsString());
        // Index 0 holds the first File given to setObject as its absolute path, and index 2 holds
        // the integer 3.
        assertEquals(new File("a.txt").getAbsolutePath(), json.getAsJsonArray("object").get(0).getAsString());
        assertEquals(3, json.getAsJsonArray("object").get(2).getAsInt());
        assertTrue(!json.has("exception"));
    }

    @Test
    public void tooLongMessageIsDroppedAndPlainStringsAreLogged() {
        LogReport logReport = new LogReport();
        logReport.setFunction("long");
        // new char[] is filled with '\0', and replace turns every one into 'x', giving 300 * 1024
        // = 307200 characters.
        logReport.setMessage(new String(new char[300 * 1024]).replace('\0', 'x'));
        new LogUtil().setLog(logReport, LogUtil.LogType.WARN);
        new LogUtil().setLog("plain line", LogUtil.LogType.INFO);
        new LogUtil().setLog("null", LogUtil.LogType.INFO);

        // There are three calls but only two events: the report and "plain line". The literal
        // string "null" is not logged.
        assertEquals(2, appender.list.size());
        assertEquals("{\"message\":\"\",\"function\":\"long\"}", appender.list.get(0).getFormattedMessage());
        assertEquals("plain line", appender.list.get(1).getFormattedMessage());
    }
}
