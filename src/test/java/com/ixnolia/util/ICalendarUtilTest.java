/*
 * Checks that ICalendarUtil.makeIclFile writes a .ics file with CRLF line endings and the event
 * fields in a fixed order, and returns its path. If any field is missing, it returns null and
 * writes no file.
 */
package com.ixnolia.util;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixnolia.util.entity.ICalendar;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class ICalendarUtilTest {

    @Test
    public void writesIcsFileAndRefusesMissingField() throws Exception {
        ICalendar iCalendar = new ICalendar();
        iCalendar.setEventICalId("event-1");
        iCalendar.setAccount("host@example.com");
        iCalendar.setDescription("季度會議");
        iCalendar.setLocation("Room 3");
        iCalendar.setSummary("Review");
        iCalendar.setDateStartString("20240305T090000");
        iCalendar.setDateEndString("20240305T100000");

        String filePath = new ICalendarUtil().makeIclFile(iCalendar);
        String ics = new String(Files.readAllBytes(Paths.get(filePath)), StandardCharsets.UTF_8);
        assertTrue(filePath.endsWith(".ics"));
        assertTrue(ics.startsWith("BEGIN:VCALENDAR\r\n"));
        // The order is fixed. LOCATION carries a leading space after the colon, and the account
        // becomes the ORGANIZER address.
        assertTrue(ics.contains("\r\nDTSTART:20240305T090000\r\nDTEND:20240305T100000\r\nLOCATION: Room 3\r\nUID:event-1\r\n"
                + "DESCRIPTION:季度會議\r\nSUMMARY:Review\r\nORGANIZER;CN=micepass:host@example.com\r\n"));
        assertTrue(ics.endsWith("END:VCALENDAR\r\n"));

        // Clearing just one field is enough to make makeIclFile answer null.
        iCalendar.setLocation(null);
        assertNull(new ICalendarUtil().makeIclFile(iCalendar));
    }
}
