/*
 * Contract for objects that can render themselves as a JSON string.
 */
package com.framework.gson;

public interface IJsonable {
	String writeJson();
}
