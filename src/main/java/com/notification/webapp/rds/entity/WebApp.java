/*
 * Holds one web app's id, name, two URLs, sender and bucket name as private strings, each with a
 * plain getter and setter and no checks. Email reaches this object through getWebApp, which
 * creates an empty instance when none is set, so any field here may still be null. Email also
 * keeps its own copies of several of these values, and they are not synchronized with this object.
 */
package com.notification.webapp.rds.entity;

public class WebApp {
	private String webAppId;
	private String webAppName;
	private String webAppEmailTrackUrl;
	private String webAppEmailStatusUrl;
	private String webAppSendFrom;
	private String webAppBucketName;
	
	
	
	public String getWebAppBucketName() {
		return webAppBucketName;
	}
	public void setWebAppBucketName(String webAppBucketName) {
		this.webAppBucketName = webAppBucketName;
	}
	public String getWebAppEmailTrackUrl() {
		return webAppEmailTrackUrl;
	}
	public void setWebAppEmailTrackUrl(String webAppEmailTrackUrl) {
		this.webAppEmailTrackUrl = webAppEmailTrackUrl;
	}
	public String getWebAppEmailStatusUrl() {
		return webAppEmailStatusUrl;
	}
	public void setWebAppEmailStatusUrl(String webAppEmailStatusUrl) {
		this.webAppEmailStatusUrl = webAppEmailStatusUrl;
	}
	public String getWebAppSendFrom() {
		return webAppSendFrom;
	}
	public void setWebAppSendFrom(String webAppSendFrom) {
		this.webAppSendFrom = webAppSendFrom;
	}
	public String getWebAppId() {
		return webAppId;
	}
	public void setWebAppId(String webAppId) {
		this.webAppId = webAppId;
	}
	public String getWebAppName() {
		return webAppName;
	}
	public void setWebAppName(String webAppName) {
		this.webAppName = webAppName;
	}

	
}
