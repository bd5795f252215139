/*
 * Writes log entries through one SLF4J logger, either by serializing a LogReport to JSON with Gson
 * or by taking a ready string, at the level picked by LogType. The report path caps entry size: at
 * logLength bytes or more it clears the message and serializes again, then drops the entry if it
 * is still too large.
 */
package com.ixnolia.logback.util;

import com.ixnolia.logback.entity.LogReport;
import com.ixnolia.util.AttributeCheck;
import com.google.gson.Gson;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @程式名稱  : LogUtil
 * @程式功能  : Log-util
 * @程式執行  : */
public class LogUtil {
	/**
	 * Each constant's lowercase string is what both setLog switches match on, so a value that
	 * matches no case logs nothing.
	 */
	public enum LogType {
		 ERROR ("error"),
		 WARN("warn"),
		 INFO("info"),
		 DEBUG("debug");
		private String value;
		LogType(String value) {
	    	this.value = value;
	  }
		public String getValue() {
		    return value;
		 }
}
	private static Logger  logger = LoggerFactory.getLogger(LogUtil.class);

	/**
	 * 256 * 1024 = 262144 bytes, measured with String.getBytes() in the platform default charset,
	 * so a multibyte character counts more than once.
	 */
	final Integer logLength = 256 * 1024;

	/* 寫到Log */
	public void setLog(LogReport logReport, LogType logType){
		if(logReport != null && logType != null){
			Gson gson = new Gson();
			String logString = gson.toJson(logReport);
			boolean flag = true;
			// Example: a 300000-byte JSON gets its message set to "" and is serialized again; the
			// caller's LogReport keeps that empty message afterward.
			if(logString.getBytes().length >= logLength){
				logReport.setMessage("");
				logString = gson.toJson(logReport);
				if(logString.getBytes().length >= logLength){
					flag = false;
				}
			}

			if(flag){
				switch (logType.getValue()){
					case ("error"):
						// Only the error level hands the report's exception to the logger as a
						// separate argument, so the stack trace is printed next to the JSON.
						if(logReport.getException() != null){
							logger.error(logString, logReport.getException());
						}
						else{
							logger.error(logString);
						}

						break;

					case ("warn"):
						logger.warn(logString);
						break;

					case ("info"):
						logger.info(logString);
						break;

					case ("debug"):
						logger.debug(logString);
						break;
				}
			}
		}
	}

	public void setLog(String logString, LogType logType){
		AttributeCheck attributeCheck = new AttributeCheck();
		// Nothing is logged when attributeCheck.stringsNotNull rejects the string.
		if(attributeCheck.stringsNotNull(logString)){
			switch (logType.getValue()){
				case ("error"):
					logger.error(logString);
					break;

				case ("warn"):
					logger.warn(logString);
					break;

				case ("info"):
					logger.info(logString);
					break;

				case ("debug"):
					logger.debug(logString);
					break;
			}
		}
	}

}
