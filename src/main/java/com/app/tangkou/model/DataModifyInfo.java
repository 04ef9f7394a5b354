/*
 * Empty type with no fields or methods, so it carries no data.
 */
package com.app.tangkou.model;

public class DataModifyInfo {
}
