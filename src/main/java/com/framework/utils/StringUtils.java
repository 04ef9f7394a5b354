/*
 * Null-safe checks for input fields; every check returns false for null.
 */
package com.framework.utils;

import java.util.regex.Pattern;

public class StringUtils {
	/**
	 * A 1 followed by exactly ten digits, eleven in all.
	 */
	private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	public static boolean isEmpty(String s) {
		// Whitespace counts as content, so " " is not empty.
		return s == null || s.length() == 0;
	}

	/** 11-digit mainland mobile number. */
	public static boolean checkPhone(String phone) {
		return phone != null && PHONE.matcher(phone).matches();
	}

	public static boolean checkEmail(String email) {
		return email != null && EMAIL.matcher(email).matches();
	}

	/** Length between min and max, both inclusive. */
	public static boolean checkLength(String s, int min, int max) {
		return s != null && s.length() >= min && s.length() <= max;
	}
}
