/*
 * Writes a list of lines to a text file in the chosen charset, ending every line with CRLF. It
 * returns whether the write succeeded and logs an ERROR on IOException.
 */
package com.ixnolia.util;

import com.ixnolia.logback.entity.LogReport;
import com.ixnolia.logback.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.List;

/**
 * 文字檔工具
 */
public class TxtUtil {

	/**
	 * 字元編碼
	 */
	public enum Charsets {
		UTF8("UTF-8");

		private String value;

		Charsets(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	/**
	 * 建立文字檔, 每行以 CRLF 結尾 (iCalendar RFC 5545)
	 * @param filePath 檔案路徑, 上層資料夾不存在時建立
	 * @param lines 內容
	 * @param charset 字元編碼
	 * @return 是否寫入成功
	 */
	public boolean create(String filePath, List<String> lines, Charsets charset) {
		File file = new File(filePath);
		if (file.getParentFile() != null && !file.getParentFile().exists()) {
			// The result of mkdirs is not checked. If the folders cannot be made, the
			// FileOutputStream below throws FileNotFoundException, and create returns false.
			file.getParentFile().mkdirs();
		}
		// An existing file is overwritten, not appended to. Try-with-resources closes and flushes
		// the writer even when a write fails. A null line throws NullPointerException, which is
		// not caught.
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), charset.getValue())) {
			for (String line : lines) {
				writer.write(line);
				writer.write("\r\n");
			}
			return true;
		} catch (IOException e) {
			LogReport logReport = new LogReport();
			logReport.setFunction("TxtUtil.create");
			logReport.setMessage(e.getMessage());
			logReport.setObject(filePath, charset);
			new LogUtil().setLog(logReport, LogUtil.LogType.ERROR);
			return false;
		}
	}
}
