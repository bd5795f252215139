/*
 * Builds cell styles for an HSSF (.xls) workbook: a larger centered title style and smaller body
 * styles for text, integers, dates, one-decimal numbers and percentages. Each method creates its
 * own font and cell style inside the given workbook and returns the style for the caller to apply
 * to cells. Each call adds a new font and style to that workbook, so reusing a returned style
 * avoids growing its style table.
 */
package com.ixnolia.util;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;

public class HSSFCellStyleUtil {

	/**
	 * Font height is in twentieths of a point, so 280 gives 14 pt; body styles use 240, or 12 pt.
	 */
	public HSSFCellStyle getTitleStyle(HSSFWorkbook workbook) {

		Font headerFont = workbook.createFont();
		headerFont.setFontName("標楷體");
		headerFont.setFontHeight((short) 280);

		HSSFCellStyle headerCellStyle = workbook.createCellStyle();
		headerCellStyle.setFont(headerFont);
		headerCellStyle.setAlignment(HorizontalAlignment.CENTER);

		return headerCellStyle;

	}
	
	public HSSFCellStyle getContentStyle(HSSFWorkbook workbook,boolean isChar) {
		
		Font headerFont = workbook.createFont();
		headerFont.setFontName("標楷體");
		headerFont.setFontHeight((short) 240);

		HSSFCellStyle headerCellStyle = workbook.createCellStyle();
		headerCellStyle.setFont(headerFont);
		// True centers the text; false leaves default alignment and shows thousands-separated
		// integers, e.g. 1234567 as 1,234,567.
		if(isChar) {
			headerCellStyle.setAlignment(HorizontalAlignment.CENTER);
		} else {
			DataFormat poiFormat = workbook.createDataFormat();
			headerCellStyle.setDataFormat(poiFormat.getFormat("#,##0"));
		}
		
		return headerCellStyle;
		
	}
	
	public HSSFCellStyle getDateContentStyle(HSSFWorkbook workbook) {
		Font headerFont = workbook.createFont();
		headerFont.setFontName("標楷體");
		headerFont.setFontHeight((short) 240);

		HSSFCellStyle headerCellStyle = workbook.createCellStyle();
		headerCellStyle.setFont(headerFont);
		
		CreationHelper createHelper = workbook.getCreationHelper();
		headerCellStyle.setDataFormat(createHelper.createDataFormat().getFormat("yyyy/mm/dd"));
		
		return headerCellStyle;
	}
	
	
	public HSSFCellStyle getDoubleStyle(HSSFWorkbook workbook) {
		
		Font headerFont = workbook.createFont();
		headerFont.setFontName("標楷體");
		headerFont.setFontHeight((short) 240);

		HSSFCellStyle headerCellStyle = workbook.createCellStyle();
		headerCellStyle.setFont(headerFont);
		// One decimal place with separators, e.g. 1234.56 shows as 1,234.6.
		headerCellStyle.setDataFormat(workbook.createDataFormat().getFormat("#,##0.0"));
		
		return headerCellStyle;
		
	}
	
	public HSSFCellStyle getPercentageStyle(HSSFWorkbook workbook) {
		
		Font headerFont = workbook.createFont();
		headerFont.setFontName("標楷體");
		headerFont.setFontHeight((short) 240);

		HSSFCellStyle headerCellStyle = workbook.createCellStyle();
		headerCellStyle.setFont(headerFont);
		// Uses a built-in format index, so no custom format is added; 0.1234 shows as 12.34%.
		headerCellStyle.setDataFormat(HSSFDataFormat.getBuiltinFormat("0.00%"));
		
		return headerCellStyle;
		
	}
}
