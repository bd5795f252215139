/*
 * Rounds a double to two decimals, shows the ratio of two ints as a percentage, and truncates a
 * double downward at a given decimal place, keeping no state between calls.
 */
package com.ixnolia.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 數字格式化工具
 * 
 */
public class NumberFormatUtil {
	
	/**
	 * 數字位數格式化, 保留2位小數
	 * @param number
	 * @return
	 */
	public double decimalFotmat( double number )
	{
		AttributeCheck attributeCheck = new AttributeCheck();
		DecimalFormat decimalFormat=new DecimalFormat("##.00");
		
		if( attributeCheck.objectNotNull(number) )
		{
			number = Double.parseDouble( decimalFormat.format(number) );
		}
		return number;
	}
		
	
	/**
	 * 百分比格式化
	 * @param number_1 被除數
	 * @param number_2 除數
	 * @return
	 */
	public String numberFormatPercent( int number_1 , int number_2 )
	{
		String percentage="";
		double numberDouble_1 = number_1 * 1.0 ;
		double numberDouble_2 = number_2 * 1.0 ;
		// Dividing as doubles keeps the fraction, so 1 and 4 give 0.25, shown as "25.00%". A zero
		// divisor yields Infinity or NaN instead of throwing.
		double rate = numberDouble_1 / numberDouble_2;
		
		NumberFormat formatNumber = NumberFormat.getPercentInstance();
		formatNumber.setMinimumFractionDigits(2);//設置至少幾位小數
		percentage = formatNumber.format(rate);
		return percentage;
	}
	
	/**
	 * 無條件捨去到小數點後指定位數
	 * @param number
	 * @param precision
	 * @return
	 */
	public double floor( double number , int precision )
	{
		AttributeCheck attributeCheck = new AttributeCheck();
		
		if( attributeCheck.objectNotNull(number, precision) )
		{
			double baseNumber = Math.pow(10,precision);
	        // Multiplying as BigDecimal avoids binary error before the floor. For 1.239 at
	        // precision 2 this gives 123.9, floor 123, then 1.23; a negative value moves down, so
	        // -1.231 becomes -1.24.
	        number =  Math.floor( BigDecimal.valueOf(number).multiply(BigDecimal.valueOf(baseNumber)).doubleValue() ) / baseNumber ; 
		}
		return number;
	}
}
