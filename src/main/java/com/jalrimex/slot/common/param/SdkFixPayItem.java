/*
 * Data holder for one fixed pay item, identified only by its custom id string.
 */
package com.jalrimex.slot.common.param;

/**
 * A fixed pay item of a channel, found by its custom (diy) id.
 */
public class SdkFixPayItem {
	private String diyId;

	public String getDiyId() {
		return this.diyId;
	}

	public void setDiyId(String diyId) {
		this.diyId = diyId;
	}
}
