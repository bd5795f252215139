/*
 * Reads a whole text file, decoded as UTF-8, into one string. Read or close failures are printed,
 * logged as a JSON LogReport and swallowed, so the caller gets whatever text was read before the
 * failure; only a file that cannot be opened propagates, as FileNotFoundException.
 */
package com.ixnolia.util;

import com.ixnolia.logback.entity.LogReport;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HtmlUtil {

	private static Logger logger = LoggerFactory.getLogger(HtmlUtil.class);

	public String htmlToString(String filePath) throws FileNotFoundException {

		String data = "";
		String result = "";

		BufferedReader bufferedReader = null;
		FileInputStream fileInputStream = new FileInputStream(filePath);
		if (null != fileInputStream) {

			try {

				bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream, "UTF-8"));
				while ((data = bufferedReader.readLine()) != null) {

					// readLine strips line terminators, so a file holding a, a newline, then b
					// yields ab with no separator.
					result += data;
				}
			} catch (IOException e) {

				e.printStackTrace();
				LogReport logReport = new LogReport();
				logReport.setMessage("IOException");

				logger.error(new Gson().toJson(logReport), e);
			} finally {
				try {
					bufferedReader.close();
					fileInputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
					LogReport logReport = new LogReport();
					logReport.setMessage("IOException");

					logger.error(new Gson().toJson(logReport), e);
				}
			}
		}

		return result;
	}
}
