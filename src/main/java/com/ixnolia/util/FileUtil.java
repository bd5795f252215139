/*
 * Keeps the caller's StringBuilder itself, not a copy of it.
 */
package com.ixnolia.util;

/**
 * 檔案路徑 (DownloadUtil.zip_local 建立)
 */
public class FileUtil {
	private StringBuilder path;

	public FileUtil(StringBuilder path) {
		this.path = path;
	}
}
