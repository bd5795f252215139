/*
 * Plain result holder for an HTTP call: the status code, the status name and the response body.
 * Each is set and read independently, with no checks.
 */
package com.ixnolia.util.entity;

/**
 * HttpRequestUtil 的回應結果
 * statusCode      : HTTP 狀態碼
 * statusMessage   : 狀態名稱 (WebResponse.getSTATUS_MESSAGE)
 * responseMessage : 回應內容
 */
public class HttpRequestEntity {
	/**
	 * statusCode is a primitive int, so an entity that was never set reports 0 rather than null.
	 */
	private int statusCode;
	private String statusMessage;
	private String responseMessage;

	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public String getStatusMessage() {
		return statusMessage;
	}

	public void setStatusMessage(String statusMessage) {
		this.statusMessage = statusMessage;
	}

	public String getResponseMessage() {
		return responseMessage;
	}

	public void setResponseMessage(String responseMessage) {
		this.responseMessage = responseMessage;
	}
}
