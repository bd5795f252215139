/*
 * Encodes and decodes text as Base64 over UTF-8 bytes. decode logs a WARN and returns null on bad
 * input. isBase64 tests for the padded standard alphabet.
 */
package com.ixnolia.util;

import com.ixnolia.logback.entity.LogReport;
import com.ixnolia.logback.util.LogUtil;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Pattern;

/**
 * @程式名稱  : Base64Util
 * @程式功能  : Base64 編碼/解碼 (UTF-8)
 * @程式執行  : */
public class Base64Util {

	/**
	 * Requires full 4-character groups with padding. "YQ==" matches, but "YQ" and text with
	 * URL-safe "-" or "_" do not.
	 */
	private static final Pattern BASE64_PATTERN =
			Pattern.compile("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{2}==|[A-Za-z0-9+/]{3}=)?$");

	public String encode(String text) {
		return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
	}

	/* 解碼失敗回傳 null */
	public String decode(String base64) {
		try {
			// Decoded bytes that are not valid UTF-8 do not cause a failure; they become
			// replacement characters.
			return new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			LogReport logReport = new LogReport();
			logReport.setFunction("Base64Util.decode");
			logReport.setMessage(e.getMessage());
			logReport.setObject(base64);
			new LogUtil().setLog(logReport, LogUtil.LogType.WARN);
			return null;
		}
	}

	public boolean isBase64(String text) {
		return new AttributeCheck().stringsNotNull(text) && BASE64_PATTERN.matcher(text).matches();
	}
}
