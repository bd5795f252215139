/*
 * Reformats a date-time string from one Formate pattern to another. It parses the string into a
 * LocalDateTime and formats it again, so no time zone is applied. Input that does not match the
 * source pattern is logged as WARN and gives null.
 */
package com.ixnolia.util;

import com.ixnolia.logback.entity.LogReport;
import com.ixnolia.logback.util.LogUtil;

import java.time.LocalDateTime;
import java.time.chrono.Chronology;
import java.time.chrono.IsoChronology;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/**
 * @程式名稱  : DateUtil
 * @程式功能  : 日期字串格式轉換
 * @程式執行  : */
public class DateUtil {

	/**
	 * 日期格式
	 */
	public enum Formate {
		YMD_SPACE_HMS_("yyyy-MM-dd HH:mm:ss"),
		/**
		 * 'Z' is quoted literal text, not a zone. The time is written unchanged with a Z appended,
		 * so 14:07:09 from YMD_SPACE_HMS_ becomes 14:07:09.000Z.
		 */
		YMDTHMSSSZ_("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

		private String value;

		Formate(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	/**
	 * 曆法
	 */
	public enum Calendar_ {
		ANNO_DOMINI(IsoChronology.INSTANCE);

		private Chronology value;

		Calendar_(Chronology value) {
			this.value = value;
		}

		public Chronology getValue() {
			return value;
		}
	}

	/**
	 * 將日期字串由 from 格式轉為 to 格式 (LocalDateTime, 不轉換時區)
	 * @param from 原格式
	 * @param to 新格式
	 * @param date 日期字串
	 * @param calendar 曆法
	 * @return 新格式的日期字串, 不符合原格式時回傳 null
	 */
	public String getDateStringTransfer_localDateTime(Formate from, Formate to, String date, Calendar_ calendar) {
		try {
			LocalDateTime localDateTime = LocalDateTime.parse(date,
					DateTimeFormatter.ofPattern(from.getValue()).withChronology(calendar.getValue()));
			// Only DateTimeParseException is caught. A null date or calendar throws
			// NullPointerException to the caller.
			return DateTimeFormatter.ofPattern(to.getValue()).withChronology(calendar.getValue()).format(localDateTime);
		} catch (DateTimeParseException e) {
			LogReport logReport = new LogReport();
			logReport.setFunction("getDateStringTransfer_localDateTime");
			logReport.setMessage(e.getMessage());
			logReport.setObject(from, to, date, calendar);
			new LogUtil().setLog(logReport, LogUtil.LogType.WARN);
			return null;
		}
	}
}
