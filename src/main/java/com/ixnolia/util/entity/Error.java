/*
 * Plain holder for an error's technical message and its message for the user. The getters and
 * setters perform no checks.
 */
package com.ixnolia.util.entity;

/**
 * WebResponse 的錯誤內容
 * message       : 錯誤訊息
 * clientMessage : 給使用者的訊息
 */
public class Error {
	private String message;
	private String clientMessage;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getClientMessage() {
		return clientMessage;
	}

	public void setClientMessage(String clientMessage) {
		this.clientMessage = clientMessage;
	}
}
