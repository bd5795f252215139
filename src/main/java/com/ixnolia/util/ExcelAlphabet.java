/*
 * Builds spreadsheet column labels: get() returns the 26 single letters A to Z followed by the 676
 * two-letter labels AA to ZZ, 702 labels in column order, and getSimpleAlphabet() returns only the
 * 26 letters as a char array.
 */
package com.ixnolia.util;

import java.util.ArrayList;
import java.util.List;

public class ExcelAlphabet {

	/**
	 * 取得ExcelAlphabet 取得excel欄位長度 (A....ZZ)
	 * 
	 * @return totalAlphabetList
	 */
	public List<String> get() {

		List<String> firstAlphabetList = new ArrayList<String>();

		List<String> secondAlphabetList = new ArrayList<String>();

		List<String> totalAlphabetList = new ArrayList<String>();

		for (char alphabet = 'A'; alphabet <= 'Z'; alphabet++) {
			firstAlphabetList.add(String.valueOf(alphabet));
		}

		int firstAlphabetListSize = firstAlphabetList.size();

		for (int i = 0; i < firstAlphabetListSize; i++) {
			for (char alphabet = 'A'; alphabet <= 'Z'; alphabet++) {
				// Each first letter is paired with every second letter, so index 0 yields AA
				// through AZ and index 25 yields ZA through ZZ.
				secondAlphabetList.add(firstAlphabetList.get(i) + alphabet);
			}

		}

		totalAlphabetList.addAll(firstAlphabetList);
		totalAlphabetList.addAll(secondAlphabetList);
		return totalAlphabetList;
	}
	
	public char[] getSimpleAlphabet() {
		char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
		return alphabet;
	}
}
