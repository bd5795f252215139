package com.ixnolia.util.entity;

/**
 * 寄送郵件內容 (EmailBodyUtil 讀取)
 * htmlPath   : 信件模板路徑 (classpath 根目錄下)
 * logMessage : Log 訊息標籤
 */
public class SendEmail {
	private String htmlPath;
	private String logMessage;

	public String getHtmlPath() {
		return htmlPath;
	}

	public void setHtmlPath(String htmlPath) {
		this.htmlPath = htmlPath;
	}

	public String getLogMessage() {
		return logMessage;
	}

	public void setLogMessage(String logMessage) {
		this.logMessage = logMessage;
	}
}
