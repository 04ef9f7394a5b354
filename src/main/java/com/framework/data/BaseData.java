/*
 * Base for data models: each instance reports itself valid and serializes itself to JSON through
 * GsonHelper.
 */
package com.framework.data;

import com.framework.gson.GsonHelper;
import com.framework.gson.IJsonable;

public class BaseData implements IJsonable,ICheckable {
	@Override
	public boolean isValid() {
		return true;
	}

	@Override
	public String writeJson() {
		return GsonHelper.toJson(this);
	}
}
