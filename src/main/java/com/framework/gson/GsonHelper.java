/*
 * All JSON reading and writing goes through one static Gson with default settings.
 */
package com.framework.gson;

import com.google.gson.Gson;

import java.util.Map;

/**
 * One shared Gson for reading results and writing params, drafts and logs.
 */
public class GsonHelper {
	private static final Gson GSON = new Gson();

	public static Gson getDeserializer() {
		return GSON;
	}

	public static String toJson(Object object) {
		return GSON.toJson(object);
	}

	/**
	 * Both aliases delegate to toJson and produce identical output.
	 */
	public static String writeValue(Object object) {
		return toJson(object);
	}

	public static String mapToJson(Map map) {
		return toJson(map);
	}
}
