/*
 * Builds an iCalendar meeting request as a list of text lines and writes it to a new .ics file
 * under a template/icalendar folder found relative to the classpath root. makeIclFile calls
 * makeIclContent, which returns an empty list when any of the seven required fields fails the
 * check. In that case no file is written. Otherwise the file is named with a generated UUID and
 * written as UTF-8 by TxtUtil. The method returns the path, or null if no content was built or
 * writing failed.
 */
package com.ixnolia.util;

import com.ixnolia.util.entity.ICalendar;

import java.util.ArrayList;
import java.util.List;

public class ICalendarUtil{
	
	/**
	 * Resolved once at class load; if the class loader finds no root resource, getResource returns
	 * null and class initialization fails.
	 */
	private static final String  icsFilePath	= ICalendarUtil.class.getClassLoader().getResource("").getPath() + "template/icalendar/";
	
	public String makeIclFile( ICalendar iCalendar )
	{
		TxtUtil txtUtil = new TxtUtil();
		AttributeCheck attributeCheck = new AttributeCheck();
		UUIDGenerator uuidGenerator = new UUIDGenerator();
		String filePath = null;
		
		List<String> iCalendarContent= makeIclContent(iCalendar);
		
		if( attributeCheck.listNotEmpty(iCalendarContent) )
		{
			filePath = icsFilePath + uuidGenerator.getUUID() + ".ics";
			// A false return from create turns the result into null, so callers get a path only
			// for a file that was written.
			if( !txtUtil.create(filePath, iCalendarContent , TxtUtil.Charsets.UTF8) )
			{
				 filePath = null;
			}
		}
		return filePath;
	}
	
	private List<String> makeIclContent( ICalendar iCalendar )
	{
		List<String> ical = new ArrayList<>();
		AttributeCheck attributeCheck = new AttributeCheck();
		
		// All seven values must pass together; if any one fails, the empty list is returned and no
		// lines are built.
		if( !attributeCheck.stringsNotNull(
			iCalendar.getEventICalId(),
			iCalendar.getAccount(),
			iCalendar.getDescription(),
			iCalendar.getLocation(),
			iCalendar.getSummary(),
			iCalendar.getDateEndString(),
			iCalendar.getDateStartString()))
		{
			return ical;
		}
		
		//ics格式的內容, 可以先從Outlook安排一個會議, 設定完名稱與內容, 在通訊錄點選匯出檔案之後會取得一個ics檔案, 可以作為參考
		ical.add("BEGIN:VCALENDAR"); //VCALENDAR開始
		ical.add("PRODID:-//Schedule a Meeting");
		ical.add("VERSION:2.0");
		ical.add("METHOD:REQUEST");
		ical.add("X-MS-OLK-FORCEINSPECTOROPEN:TRUE");
		// Defines a fixed zone with a +0800 offset in both directions and no daylight rule, so the
		// zone never shifts.
		ical.add("BEGIN:VTIMEZONE");
		ical.add("TZID:Taipei Standard Time");
		ical.add("BEGIN:STANDARD");
		ical.add("DTSTART:16010101T000000");
		ical.add("TZOFFSETFROM:+0800"); //+0800是時區GMT+8:00, Aisa/Taiwan
		ical.add("TZOFFSETTO:+0800"); //+0800是時區GMT+8:00, Aisa/Taiwan
		ical.add("END:STANDARD");
		ical.add("END:VTIMEZONE");
		ical.add("BEGIN:VEVENT"); //VEVENT開始
		// Start and end strings are inserted verbatim, so the caller must already supply them in
		// iCalendar date-time form.
		ical.add("DTSTART:"+iCalendar.getDateStartString());
		ical.add("DTEND:"+iCalendar.getDateEndString());
		ical.add("LOCATION: "+iCalendar.getLocation());
		ical.add("UID:"+iCalendar.getEventICalId());
		ical.add("DESCRIPTION:"+iCalendar.getDescription());
		ical.add("SUMMARY:"+iCalendar.getSummary());
		// The organizer display name is fixed and the account is used as the organizer value.
		ical.add("ORGANIZER;CN=micepass:"+iCalendar.getAccount());
		ical.add("BEGIN:VALARM"); //VALARM開始, VALARM是事件開始前的提醒，提前的時間是PT15M - 15分鐘
		ical.add("TRIGGER:-PT15M");
		ical.add("ACTION:DISPLAY");
		ical.add("DESCRIPTION:Reminder");
		ical.add("END:VALARM");
		ical.add("END:VEVENT");
		ical.add("END:VCALENDAR");
		
		return ical;
		
	}

}
