/*
 * JSON-writable object that also exposes an integer identifier.
 */
package com.framework.gson;

public interface IdJson extends IJsonable {

	int getId();
}
