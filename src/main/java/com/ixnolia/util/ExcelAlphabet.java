package com.ixnolia.util;

import java.util.ArrayList;
import java.util.List;

public class ExcelAlphabet {

	/**
	 * 取得ExcelAlphabet 取得excel欄位長度 (A....ZZ)
	 * 
	 * @return totoalAlphabetList
	 */
	public List<String> get() {

		List<String> firstAlphabetList = new ArrayList<String>();

		List<String> secondAlphabetList = new ArrayList<String>();

		List<String> totoalAlphabetList = new ArrayList<String>();

		for (char alphabet = 'A'; alphabet <= 'Z'; alphabet++) {
			firstAlphabetList.add(String.valueOf(alphabet));
		}

		int firstAlphabetListSize = firstAlphabetList.size();

		for (int i = 0; i < firstAlphabetListSize; i++) {
			for (char alphabet = 'A'; alphabet <= 'Z'; alphabet++) {
				StringBuilder stringBuilder = new StringBuilder(new StringBuilder().append(firstAlphabetList.get(i)).append(alphabet).toString());
				secondAlphabetList.add(stringBuilder.toString());
			}

		}

		totoalAlphabetList.addAll(firstAlphabetList);
		totoalAlphabetList.addAll(secondAlphabetList);
		return totoalAlphabetList;
	}
	
	public char[] getSimpleAlphabet() {
		char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
		return alphabet;
	}
}
