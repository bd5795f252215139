package com.ixnolia.util.entity;

/**
 * 簡訊內容 (SMSMessageUtil 發送)
 * phoneNumber : 手機號碼
 * type        : SMS類型 (Transactional / Promotional)
 * message     : 訊息
 * groupName   : 群組 (manager / developer / test)
 */
public class SendSMSMessage {
	private String phoneNumber;
	private String type;
	private String message;
	private String groupName;

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}
