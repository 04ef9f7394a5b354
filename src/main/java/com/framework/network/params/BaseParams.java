/*
 * JSON object used as a request body. Typed addParam overloads store values under keys, and
 * writeJson returns the same compact JSON text that toString produces.
 */
package com.framework.network.params;

import com.framework.gson.IJsonable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基础参数
 * 
 */
public abstract class BaseParams extends JSONObject implements IJsonable {


	public void addParam(String key, double value) throws JSONException {
		// put replaces an existing key, so the last value wins; NaN or infinite values throw
		// JSONException.
		put(key, value);
	}

	public void addParam(String key, float value) throws JSONException {
		// The float is widened to double, so 0.1f is stored as 0.10000000149011612.
		put(key, value);
	}

	public void addParam(String key, int value) throws JSONException {
		put(key, value);
	}

	public void addParam(String key, long value) throws JSONException {
		put(key, value);
	}

	public void addParam(String key, String value) throws JSONException {
		// A null value removes the key instead of storing JSON null.
		put(key, value);
	}

	public void addParam(String key, boolean value) throws JSONException {
		put(key, value);
	}

	public void addParam(String key, JSONObject jsonObject) throws JSONException {
		put(key, jsonObject);
	}

	@Override
	public String writeJson() {
		return toString();
	}

}
