package com.ixnolia.util.entity;

import com.ixnolia.util.AttributeCheck;

import java.util.ArrayList;
import java.util.List;

public class EmptyGenerator {
	
	// 实例化检查工具
	final AttributeCheck attributeCheck = new AttributeCheck();
	// 声明 存为空字段List
	private List<String> emptyList = new ArrayList<String>();
	// 生成SQL语句用
	// 声明 emptySql 字符串
	private String emptySql = "";
	private String emptyString = "";
	/**
	 * @return emptyList
	 */
	public List<String> getEmptyList() {
		return emptyList;
	}
	/**
	 * @param emptyList 设定要处理的 emptyList
	 */
	public void setEmptyList(List<String> emptyList) {
		// Rebuilds emptyString from this list only, with its IS NULL tests joined by AND. The
		// result is appended to emptySql as one parenthesised group, joined by AND to groups from
		// earlier calls, until setNotNullSql replaces emptySql.
		this.emptyList = emptyList;
		emptyString = "";
		for( String emptyColumn : emptyList ){
			if(attributeCheck.stringsNotNull( emptyString )){
				emptyString += " AND " + emptyColumn + " IS NULL ";
			}else{
				emptyString += emptyColumn + " IS NULL ";
			}
		}
		if(attributeCheck.stringsNotNull( emptyString )){
			emptySql += (attributeCheck.stringsNotNull( emptySql ) ? "AND " : "") + "("+ emptyString + ") ";
		}
	}
	/**
	 * @return emptySql
	 */
	public String getEmptySql() {
		return emptySql;
	}
	/**
	 * @param emptySql 设定要处理的 emptySql
	 */
	public void setNotNullSql(String emptySql) {
		this.emptySql = emptySql;
	}
	/**
	 * @return the emptyString
	 */
	public String getEmptyString() {
		return emptyString;
	}
	/**
	 * @param emptyString the emptyString to set
	 */
	public void setEmptyString(String emptyString) {
		this.emptyString = emptyString;
	}
	
}
