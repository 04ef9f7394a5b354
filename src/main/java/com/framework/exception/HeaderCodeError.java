/*
 * Volley error that also carries a numeric status code for callers to inspect.
 */
package com.framework.exception;

import com.android.volley.VolleyError;

/**
 * A request failed by the code its response header carries.
 */
public class HeaderCodeError extends VolleyError {

	/**
	 * Set once in the constructor and never changed.
	 */
	private final int statusCode;

	public HeaderCodeError(int statusCode, String message) {
		super(message);
		this.statusCode = statusCode;
	}

	public int getStatusCode() {
		return statusCode;
	}
}
