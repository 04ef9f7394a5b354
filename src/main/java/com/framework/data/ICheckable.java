/*
 * Contract for objects that can report whether their contents are valid.
 */
package com.framework.data;

public interface ICheckable {
	boolean isValid();
}
