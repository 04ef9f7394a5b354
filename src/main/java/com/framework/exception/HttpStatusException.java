/*
 * Exception carrying an HTTP status code and, optionally, the Volley response it came from. The
 * message is "statusCode=" followed by the code, and the response body can be read back as text.
 */
package com.framework.exception;

import com.android.volley.NetworkResponse;

public class HttpStatusException extends ApiException {

	private static final long serialVersionUID = -4539924874408411300L;

	private final NetworkResponse response;
	private final int statusCode;

	public HttpStatusException(int statusCode) {
		this(statusCode, null);
	}

	public HttpStatusException(int statusCode, NetworkResponse response) {
		super("statusCode=" + statusCode);
		this.statusCode = statusCode;
		this.response = response;
	}

	public NetworkResponse getResponse() {
		return response;
	}

	public String getResponseString() {
		// Returns an empty string when there is no response; otherwise decodes the raw body bytes
		// with the platform default charset.
		return response == null ? "" : new String(response.data);
	}

	public int getStatusCode() {
		return statusCode;
	}

}
