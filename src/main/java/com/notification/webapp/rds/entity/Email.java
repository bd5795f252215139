/*
 * Carries one email's data between layers: its id, owning web app, storage path, template and
 * recipient data, per-event counters, and creation and send dates with their string forms. Most
 * members are plain getters and setters, with three exceptions. getWebApp creates an empty WebApp
 * on first read, and the two date-string setters convert their input through DateUtil instead of
 * storing it as given. Each Date field and its string form are separate fields, and setting one
 * never updates the other, so callers that read both must set both.
 */
package com.notification.webapp.rds.entity;

import com.ixnolia.util.AttributeCheck;
import com.ixnolia.util.DateUtil;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class Email {

	@Schema(description = "信件編號")
	private String emailId;
	
	
	@Schema(description = "webApp")
	private WebApp webApp;

	@Schema(description = "信件JSON S3存取位置")
	private String emailS3Path;
	
    
	/**
	 * The counters are Integer objects, so they stay null until set, and unboxing an unset counter
	 * into an int throws a NullPointerException.
	 */
	@Schema(description = "信件開啟次數")
	private Integer emailOpenCount;

	@Schema(description = "信件點擊連結次數")
	private Integer emailClickCount;

	@Schema(description = "信件AWS成功寄送次數")
	private Integer emailSendCount;

	@Schema(description = "信件AWS拒絕寄送次數")
	private Integer emailRejectCount;

	@Schema(description = "信件成功寄送至收件人信箱次數")
	private Integer emailDeliveryCount;

	@Schema(description = "信件被收件人信箱永久拒絕信件退回次數")
	private Integer emailBounceCount;

	@Schema(description = "信件被收件人設為垃圾信件次數")
	private Integer emailComplaintCount;

	@Schema(description = "信件因轉譯無法成功譯送次數")
	private Integer emailRenderingFailureCount;

	@Schema(description = "信件建立日期")
	private Date emailCreateDate;
	
	@Schema(description = "信件是否有寄出 | 0:無 1:有")
	private Integer isSend;
	
	@Schema(description = "信件寄送排程時間")
	private Date emailSendDate;
	
	@Schema(description = "AWS-SES 追蹤信件名稱")
	private String configurationSetName;

	/**
	 * Maps a string key to another Email, reusing this class as the value type; nothing in this
	 * class fills it, so its keys and contents come entirely from callers.
	 */
	private HashMap<String, Email> emailAddressStatus;

	/**
	 * A two-level map keyed by strings whose innermost values are Email objects; like the map
	 * above, it is stored and returned as given.
	 */
	private HashMap<String, HashMap<String, Email>> emailStatusHashMap;

	/**
	 * A second set of eight counters, separate from the annotated Count fields above; no method
	 * copies or adds between the two sets, so each set must be filled on its own.
	 */
	private Integer emailOpen;
	private Integer emailClick;
	private Integer emailSend;
	private Integer emailReject;
	private Integer emailDelivery;
	private Integer emailBounce;
	private Integer emailComplaint;
	private Integer emailRenderingFailure;
	
	
	@Schema(description = "信件寄送地址")
	private List<String> emailAddressList;
	
	
	@Schema(description = "S3BucketName")
	private String bucketName;
	
	@Schema(description = "信件版型位置")
	private String htmlTempletePath;
	
	@Schema(description = "信件替換內容 | HashMap<emailAddress,emailContactReplaceHashMap> <信箱地址,替換內容hashMap>")
	private HashMap<String,HashMap<String,String>> emailContactHashMap;
	
	/**
	 * Flat copies of web-app values held beside the webApp field; setting these never changes what
	 * getWebApp returns, and the reverse is also true.
	 */
	private String webAppName;

	private String webAppEmailTrackUrl;
	
	private String webAppEmailStatusUrl;
	
	private String sendEmailFrom;
	
	/**
	 * Holds the normalized text that setEmailCreateDateString produces, not necessarily the raw
	 * text passed in.
	 */
	private String emailCreateDateString;
	
	private String emailSendDateString;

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

	/**
	 * Returns the stored map itself, not a copy, so changes a caller makes to it are seen by this
	 * Email.
	 */
	public HashMap<String, Email> getEmailAddressStatus() {
		return emailAddressStatus;
	}

	public void setEmailAddressStatus(HashMap<String, Email> emailAddressStatus) {
		this.emailAddressStatus = emailAddressStatus;
	}

	public HashMap<String, HashMap<String, Email>> getEmailStatusHashMap() {
		return emailStatusHashMap;
	}

	public void setEmailStatusHashMap(HashMap<String, HashMap<String, Email>> emailStatusHashMap) {
		this.emailStatusHashMap = emailStatusHashMap;
	}

	public String getConfigurationSetName() {
		return configurationSetName;
	}

	public void setConfigurationSetName(String configurationSetName) {
		this.configurationSetName = configurationSetName;
	}

	public String getEmailS3Path() {
		return emailS3Path;
	}

	public void setEmailS3Path(String emailS3Path) {
		this.emailS3Path = emailS3Path;
	}

	public String getSendEmailFrom() {
		return sendEmailFrom;
	}

	public void setSendEmailFrom(String sendEmailFrom) {
		this.sendEmailFrom = sendEmailFrom;
	}

	public Integer getIsSend() {
		return isSend;
	}

	public void setIsSend(Integer isSend) {
		this.isSend = isSend;
	}

	public String getWebAppEmailStatusUrl() {
		return webAppEmailStatusUrl;
	}

	public void setWebAppEmailStatusUrl(String webAppEmailStatusUrl) {
		this.webAppEmailStatusUrl = webAppEmailStatusUrl;
	}

	public String getWebAppName() {
		return webAppName;
	}

	public void setWebAppName(String webAppName) {
		this.webAppName = webAppName;
	}

	public String getWebAppEmailTrackUrl() {
		return webAppEmailTrackUrl;
	}

	public void setWebAppEmailTrackUrl(String webAppEmailTrackUrl) {
		this.webAppEmailTrackUrl = webAppEmailTrackUrl;
	}

	/**
	 * Lazily creates an empty WebApp, so this getter never returns null and callers can set nested
	 * values directly. The new instance is kept, so later calls return the same object.
	 */
	public WebApp getWebApp() {
		if(webApp==null) {
			webApp=new WebApp();
		}
		return webApp;
	}

	/**
	 * Accepts null; the next getWebApp call then replaces it with a fresh empty WebApp.
	 */
	public void setWebApp(WebApp webApp) {
		this.webApp = webApp;
	}

	public Integer getEmailOpenCount() {
		return emailOpenCount;
	}

	public void setEmailOpenCount(Integer emailOpenCount) {
		this.emailOpenCount = emailOpenCount;
	}

	public Integer getEmailClickCount() {
		return emailClickCount;
	}

	public void setEmailClickCount(Integer emailClickCount) {
		this.emailClickCount = emailClickCount;
	}

	public Integer getEmailSendCount() {
		return emailSendCount;
	}

	public void setEmailSendCount(Integer emailSendCount) {
		this.emailSendCount = emailSendCount;
	}

	public Integer getEmailRejectCount() {
		return emailRejectCount;
	}

	public void setEmailRejectCount(Integer emailRejectCount) {
		this.emailRejectCount = emailRejectCount;
	}

	public Integer getEmailDeliveryCount() {
		return emailDeliveryCount;
	}

	public void setEmailDeliveryCount(Integer emailDeliveryCount) {
		this.emailDeliveryCount = emailDeliveryCount;
	}

	public Integer getEmailBounceCount() {
		return emailBounceCount;
	}

	public void setEmailBounceCount(Integer emailBounceCount) {
		this.emailBounceCount = emailBounceCount;
	}

	public Integer getEmailComplaintCount() {
		return emailComplaintCount;
	}

	public void setEmailComplaintCount(Integer emailComplaintCount) {
		this.emailComplaintCount = emailComplaintCount;
	}

	public Integer getEmailRenderingFailureCount() {
		return emailRenderingFailureCount;
	}

	public void setEmailRenderingFailureCount(Integer emailRenderingFailureCount) {
		this.emailRenderingFailureCount = emailRenderingFailureCount;
	}

	public String getEmailId() {
		return emailId;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public String getBucketName() {
		return bucketName;
	}

	public void setBucketName(String bucketName) {
		this.bucketName = bucketName;
	}

	public String getHtmlTempletePath() {
		return htmlTempletePath;
	}

	public void setHtmlTempletePath(String htmlTempletePath) {
		this.htmlTempletePath = htmlTempletePath;
	}

	/**
	 * Returns the stored list reference unchanged and may return null when no list was set.
	 */
	public List<String> getEmailAddressList() {
		return emailAddressList;
	}

	public void setEmailAddressList(List<String> emailAddressList) {
		this.emailAddressList = emailAddressList;
	}

	public HashMap<String, HashMap<String, String>> getEmailContactHashMap() {
		return emailContactHashMap;
	}

	public void setEmailContactHashMap(HashMap<String, HashMap<String, String>> emailContactHashMap) {
		this.emailContactHashMap = emailContactHashMap;
	}

	public Date getEmailCreateDate() {
		return emailCreateDate;
	}

	public void setEmailCreateDate(Date emailCreateDate) {
		this.emailCreateDate = emailCreateDate;
	}

	public String getEmailCreateDateString() {
		return emailCreateDateString;
	}

	/**
	 * Normalizes a creation date string into the YMDTHMSSSZ_ format before storing it. The input's
	 * suffix selects one of three branches.
	 */
	public void setEmailCreateDateString(String emailCreateDateString) {
		// Fresh helper instances are created on every call, so no helper state is carried between
		// calls.
		DateUtil dateUtil = new DateUtil();
		AttributeCheck attributeCheck = new AttributeCheck();
		
		// When this check fails, nothing is assigned and the field keeps whatever value it held
		// before.
		if (attributeCheck.stringsNotNull(emailCreateDateString)) {

			// A value ending in ".0" has those two characters removed before conversion from
			// YMD_SPACE_HMS_. For example, a 21-character input is cut to its first 19 characters.
			if (emailCreateDateString.endsWith(".0")) {
				this.emailCreateDateString = dateUtil.getDateStringTransfer_localDateTime(DateUtil.Formate.YMD_SPACE_HMS_, DateUtil.Formate.YMDTHMSSSZ_, emailCreateDateString.substring(0,emailCreateDateString.length()-2) , DateUtil.Calendar_.ANNO_DOMINI);
			} else if (emailCreateDateString.endsWith("Z")) {
				this.emailCreateDateString = emailCreateDateString;
			} else {
				this.emailCreateDateString=dateUtil.getDateStringTransfer_localDateTime(DateUtil.Formate.YMD_SPACE_HMS_, DateUtil.Formate.YMDTHMSSSZ_, emailCreateDateString, DateUtil.Calendar_.ANNO_DOMINI);
			}

		}
	}

	public Date getEmailSendDate() {
		return emailSendDate;
	}

	public void setEmailSendDate(Date emailSendDate) {
		this.emailSendDate = emailSendDate;
	}

	public String getEmailSendDateString() {
		return emailSendDateString;
	}

	/**
	 * Applies the same three suffix branches as setEmailCreateDateString: trim ".0" and convert,
	 * keep a "Z" value as it is, or convert the whole text. A value that fails the check leaves
	 * the field unchanged.
	 */
	public void setEmailSendDateString(String emailSendDateString) {
		DateUtil dateUtil = new DateUtil();
		AttributeCheck attributeCheck = new AttributeCheck();
		
		if (attributeCheck.stringsNotNull(emailSendDateString)) {

			if (emailSendDateString.endsWith(".0")) {
				this.emailSendDateString = dateUtil.getDateStringTransfer_localDateTime(DateUtil.Formate.YMD_SPACE_HMS_, DateUtil.Formate.YMDTHMSSSZ_, emailSendDateString.substring(0,emailSendDateString.length()-2) , DateUtil.Calendar_.ANNO_DOMINI);
			} else if (emailSendDateString.endsWith("Z")) {
				this.emailSendDateString = emailSendDateString;
			} else {
				this.emailSendDateString=dateUtil.getDateStringTransfer_localDateTime(DateUtil.Formate.YMD_SPACE_HMS_, DateUtil.Formate.YMDTHMSSSZ_, emailSendDateString, DateUtil.Calendar_.ANNO_DOMINI);
			}

		}
	}
}
