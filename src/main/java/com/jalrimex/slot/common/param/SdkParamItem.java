/*
 * Holds one parameter of a channel: a display name, the value as text, a description and two
 * flags. getIntVal parses the text on each call, and getStrVal returns it unchanged. Neither
 * appears in JSON output.
 */
package com.jalrimex.slot.common.param;

import com.alibaba.fastjson.annotation.JSONField;

public class SdkParamItem {
	private String desc;
	private boolean isServer;
	private boolean noEdit;
	private String showName;
	private String value;

	public SdkParamItem() {
	}

	/**
	 * The isRealTime argument fills isServer, and noEdit is set to false.
	 */
	public SdkParamItem(String showName, String value, String desc, boolean isRealTime) {
		this.showName = showName;
		this.value = value;
		this.desc = desc;
		this.isServer = isRealTime;
		this.noEdit = false;
	}

	public SdkParamItem(String showName, String value, String desc, boolean isRealTime, boolean noEdit) {
		this.showName = showName;
		this.value = value;
		this.desc = desc;
		this.isServer = isRealTime;
		this.noEdit = noEdit;
	}

	public String getDesc() {
		return this.desc;
	}

	public String getShowName() {
		return this.showName;
	}

	public String getValue() {
		return this.value;
	}

	/**
	 * The value as a number; kept out of the JSON, since an empty value has none.
	 */
	@JSONField(serialize = false)
	public int getIntVal() {
		// Throws NumberFormatException for a null, empty or non-numeric value such as "12a".
		return Integer.parseInt(this.value);
	}

	@JSONField(serialize = false)
	public String getStrVal() {
		return this.value;
	}

	public boolean isNoEdit() {
		return this.noEdit;
	}

	/**
	 * The JSON key for this flag comes from the isServer/setServer accessors, not from the field
	 * name.
	 */
	public boolean isServer() {
		return this.isServer;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setNoEdit(boolean noEdit) {
		this.noEdit = noEdit;
	}

	public void setServer(boolean isRealTime) {
		this.isServer = isRealTime;
	}

	public void setShowName(String showName) {
		this.showName = showName;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
