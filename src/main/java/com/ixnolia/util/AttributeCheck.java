/*
 * Input checks used across the library. Each check returns false on null input instead of
 * throwing. The varargs checks stop at the first element that fails.
 */
package com.ixnolia.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;

import java.util.List;
import java.util.regex.Pattern;

/**
 * @程式名稱  : AttributeCheck
 * @程式功能  : 參數檢查工具
 * @程式執行  : */
public class AttributeCheck {

	private static final Pattern EMAIL_PATTERN = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	/* 字串皆不為 null、""、"null"、"undefined"、"[]" */
	public boolean stringsNotNull(String... strings) {
		// A null array is false. Calling with no arguments passes an empty array, which returns
		// true. objectNotNull and integerNotNull_Zero behave the same way.
		if (strings == null) {
			return false;
		}
		for (String string : strings) {
			if (string == null || string.isEmpty() || "null".equals(string)
					|| "undefined".equals(string) || "[]".equals(string)) {
				return false;
			}
		}
		return true;
	}

	/* 物件皆不為 null */
	public boolean objectNotNull(Object... objects) {
		if (objects == null) {
			return false;
		}
		for (Object object : objects) {
			if (object == null) {
				return false;
			}
		}
		return true;
	}

	/* 整數皆不為 null 且不為 0 */
	public boolean integerNotNull_Zero(Integer... integers) {
		if (integers == null) {
			return false;
		}
		for (Integer integer : integers) {
			// The null test must come first, because integer == 0 unboxes and would throw
			// NullPointerException on null.
			if (integer == null || integer == 0) {
				return false;
			}
		}
		return true;
	}

	/* List 不為 null 且不為空 */
	public boolean listNotEmpty(List<?> list) {
		return list != null && !list.isEmpty();
	}

	/* 是否為合法的 JSON */
	public boolean isJSONValid3(String json) {
		if (json == null) {
			return false;
		}
		try {
			new Gson().fromJson(json, JsonElement.class);
			return true;
		} catch (JsonSyntaxException e) {
			return false;
		}
	}

	/* 字元皆為大寫字母 */
	public boolean isUppercase(String string) {
		// This goes through stringsNotNull, so "" and "null" are false. "ABC" is true, but "AB1"
		// is false because digits are not uppercase.
		return stringsNotNull(string) && string.chars().allMatch(Character::isUpperCase);
	}

	/* 是否為整數 */
	public boolean isInteger(String string) {
		try {
			// Accepts an optional sign and only the int range, so "2147483648" is false.
			// parseInt(null) throws NumberFormatException, so null is false too.
			Integer.parseInt(string);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/* 是否為數字(可含小數) */
	public boolean isDouble(String string) {
		if (string == null) {
			return false;
		}
		try {
			// parseDouble also accepts "NaN", "Infinity", "1e3" and surrounding whitespace, so all
			// of these count as numbers.
			Double.parseDouble(string);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/* 是否為 Email 格式 */
	public boolean isEmail(String email) {
		return stringsNotNull(email) && EMAIL_PATTERN.matcher(email).matches();
	}
}
