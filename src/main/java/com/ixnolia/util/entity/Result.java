package com.ixnolia.util.entity;

import java.util.List;

/**
 * 查詢結果
 * source : 資料List, 為空時 WebResponse 回傳 NO_CONTENT
 */
public class Result<T> {
	private List<T> source;

	public List<T> getSource() {
		return source;
	}

	public void setSource(List<T> source) {
		this.source = source;
	}
}
