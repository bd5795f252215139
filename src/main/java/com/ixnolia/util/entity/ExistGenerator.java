/*
 * Builds SQL fragments that require the listed columns to be non-null. Each setExistList or
 * setExistOrList call rebuilds existString from its list. It then appends that text in parentheses
 * to existSql, joined to any earlier group with AND. existSql therefore grows across calls until
 * it is replaced through setExistSql.
 */
package com.ixnolia.util.entity;

import com.ixnolia.util.AttributeCheck;

import java.util.ArrayList;
import java.util.List;

public class ExistGenerator {
	
	// 实例化检查工具
	final AttributeCheck attributeCheck = new AttributeCheck();
	// 声明 存非空字段List
	private List<String> existList = new ArrayList<String>();
	// 生成SQL语句用
	// 声明 existSql 字符串
	private String existSql = "";
	private String existString = "";
	/**
	 * @return existList
	 */
	public List<String> getExistList() {
		return existList;
	}
	/**
	 * @param notNullList 设定要处理的 existList
	 */
	public void setExistList(List<String> notNullList) {
		this.existList = notNullList;
		existString = "";
		// For the list [a, b] the loop yields "a IS NOT NULL  AND b IS NOT NULL ". The first
		// column gets no leading AND, because existString starts empty.
		for( String existColumn : existList ){
			if(attributeCheck.stringsNotNull( existString )){
				existString += " AND " + existColumn + " IS NOT NULL ";
			}else{
				existString += existColumn + " IS NOT NULL ";
			}
		}
		// An empty list leaves existString blank, so existSql is left unchanged.
		if(attributeCheck.stringsNotNull( existString )){
			existSql += (attributeCheck.stringsNotNull( existSql ) ? "AND " : "") + "("+ existString + ") ";
		}
	}
	/**
	 * Joins the columns with OR, but the resulting group is still added to existSql with AND.
	 * Calling setExistList([a]) and then this with [b, c] gives "(a IS NOT NULL ) AND (b IS NOT
	 * NULL  OR c IS NOT NULL ) ".
	 */
	public void setExistOrList(List<String> notNullList) {
		this.existList = notNullList;
		existString = "";
		for( String existColumn : existList ){
			if(attributeCheck.stringsNotNull( existString )){
				existString += " OR " + existColumn + " IS NOT NULL ";
			}else{
				existString += existColumn + " IS NOT NULL ";
			}
		}
		if(attributeCheck.stringsNotNull( existString )){
			existSql += (attributeCheck.stringsNotNull( existSql ) ? "AND " : "") + "("+ existString + ") ";
		}
	}
	/**
	 * @return existSql
	 */
	public String getExistSql() {
		return existSql;
	}
	/**
	 * @param notNullSql 设定要处理的 existSql
	 */
	public void setExistSql(String notNullSql) {
		// Replacing existSql is the only way to reset what earlier list calls have accumulated.
		this.existSql = notNullSql;
	}
	/**
	 * @return the existString
	 */
	public String getExistString() {
		return existString;
	}
	/**
	 * @param existString the existString to set
	 */
	public void setExistString(String existString) {
		this.existString = existString;
	}
	
}
