/*
 * Plain holder for one meeting event's fields. Each setter stores its string exactly as given, so
 * nothing here checks the compact time format or that the end comes after the start.
 */
package com.ixnolia.util.entity;

/**
 * iCalendar 會議邀請事件 (ICalendarUtil 產生 .ics 檔用)
 * eventICalId     : 事件編號(UID)
 * account         : 發起人帳號
 * description     : 內容
 * location        : 地點
 * summary         : 標題
 * dateStartString : 開始時間 (例: 20240305T090000)
 * dateEndString   : 結束時間
 */
public class ICalendar {
	private String eventICalId;
	private String account;
	private String description;
	private String location;
	private String summary;
	private String dateStartString;
	private String dateEndString;

	public String getEventICalId() {
		return eventICalId;
	}

	public void setEventICalId(String eventICalId) {
		this.eventICalId = eventICalId;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getDateStartString() {
		return dateStartString;
	}

	public void setDateStartString(String dateStartString) {
		this.dateStartString = dateStartString;
	}

	public String getDateEndString() {
		return dateEndString;
	}

	public void setDateEndString(String dateEndString) {
		this.dateEndString = dateEndString;
	}
}
