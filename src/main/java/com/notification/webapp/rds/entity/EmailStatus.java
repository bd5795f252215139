/*
 * Holds delivery-event counters for one configuration set name and address, using the same eight
 * counter names as Email's unsuffixed counters. An instance can nest others in two ways: through
 * the single emailStatus field, or through a two-level map of EmailStatus values. Nothing here
 * computes or combines counters; every value comes from callers.
 */
package com.notification.webapp.rds.entity;

import java.util.HashMap;

/**
 *  信件狀態-entity
 */
public class EmailStatus {
	private String configurationSetName;
	private String emailAddress;
	
	/**
	 * Each counter is an Integer that is null until set, so reading it into an int before it is
	 * set throws a NullPointerException.
	 */
	private Integer emailOpen;
	private Integer emailClick;
	private Integer emailSend;
	private Integer emailReject;
	private Integer emailDelivery;
	private Integer emailBounce;
	private Integer emailComplaint;
	private Integer emailRenderingFailure;
	
	/**
	 * Two string keys lead to each EmailStatus. The map is stored and returned as given, and it is
	 * null until set.
	 */
	private HashMap<String, HashMap<String, EmailStatus>> emailStatusHashMap;
	
	/**
	 * A reference to another instance of this same class, which allows one status to hold a nested
	 * status.
	 */
	private EmailStatus emailStatus;
	
	
	/**
	 * Creates and keeps an empty EmailStatus on first read, so the result is never null. Each
	 * chained call such as getEmailStatus().getEmailStatus() therefore creates one more nested
	 * level.
	 */
	public EmailStatus getEmailStatus() {
		if(emailStatus==null) {
			emailStatus=new EmailStatus();
		}
		return emailStatus;
	}

	/**
	 * Accepts null; the next getEmailStatus call then creates a new empty instance.
	 */
	public void setEmailStatus(EmailStatus emailStatus) {
		this.emailStatus = emailStatus;
	}

	public HashMap<String, HashMap<String, EmailStatus>> getEmailStatusHashMap() {
		return emailStatusHashMap;
	}

	public void setEmailStatusHashMap(HashMap<String, HashMap<String, EmailStatus>> emailStatusHashMap) {
		this.emailStatusHashMap = emailStatusHashMap;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public String getConfigurationSetName() {
		return configurationSetName;
	}

	public void setConfigurationSetName(String configurationSetName) {
		this.configurationSetName = configurationSetName;
	}

	public Integer getEmailOpen() {
		return emailOpen;
	}

	public void setEmailOpen(Integer emailOpen) {
		this.emailOpen = emailOpen;
	}

	public Integer getEmailClick() {
		return emailClick;
	}

	public void setEmailClick(Integer emailClick) {
		this.emailClick = emailClick;
	}

	public Integer getEmailSend() {
		return emailSend;
	}

	public void setEmailSend(Integer emailSend) {
		this.emailSend = emailSend;
	}

	public Integer getEmailReject() {
		return emailReject;
	}

	public void setEmailReject(Integer emailReject) {
		this.emailReject = emailReject;
	}

	public Integer getEmailDelivery() {
		return emailDelivery;
	}

	public void setEmailDelivery(Integer emailDelivery) {
		this.emailDelivery = emailDelivery;
	}

	public Integer getEmailBounce() {
		return emailBounce;
	}

	public void setEmailBounce(Integer emailBounce) {
		this.emailBounce = emailBounce;
	}

	public Integer getEmailComplaint() {
		return emailComplaint;
	}

	public void setEmailComplaint(Integer emailComplaint) {
		this.emailComplaint = emailComplaint;
	}

	public Integer getEmailRenderingFailure() {
		return emailRenderingFailure;
	}

	public void setEmailRenderingFailure(Integer emailRenderingFailure) {
		this.emailRenderingFailure = emailRenderingFailure;
	}
}
