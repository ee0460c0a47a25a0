/*
 * Pairs one sdkList entry's full JSON text with its parsed SdkParam, so the text can later be
 * parsed into the channel's own class.
 */
package com.jalrimex.slot.common.param;

public class SdkParamServer {
	private String orgStr;
	private SdkParam sdkParam;

	public String getOrgStr() {
		return this.orgStr;
	}

	public SdkParam getSdkParam() {
		return this.sdkParam;
	}

	public void setOrgStr(String orgStr) {
		this.orgStr = orgStr;
	}

	public void setSdkParam(SdkParam sdkParam) {
		this.sdkParam = sdkParam;
	}
}
