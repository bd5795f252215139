/*
 * Pairs a configuration set name with a sender value as plain strings with no checks; Email holds
 * same-named fields, but nothing here copies values to or from it.
 */
package com.notification.webapp.rds.entity;

/**
 * 信件寄送設定 
 *
 */
public class EmailSetting {
	private String configurationSetName;
	private String sendEmailFrom;

	public String getConfigurationSetName() {
		return configurationSetName;
	}

	public void setConfigurationSetName(String configurationSetName) {
		this.configurationSetName = configurationSetName;
	}

	public String getSendEmailFrom() {
		return sendEmailFrom;
	}

	public void setSendEmailFrom(String sendEmailFrom) {
		this.sendEmailFrom = sendEmailFrom;
	}

}
