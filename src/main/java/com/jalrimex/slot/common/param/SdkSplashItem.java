/*
 * Plain data holder of four fields, each with a getter and setter for JSON binding. No field is
 * checked or given a default.
 */
package com.jalrimex.slot.common.param;

public class SdkSplashItem {
	private int delayTIme;
	private String filePath;
	private String loc;
	private int seq;

	public int getDelayTIme() {
		return this.delayTIme;
	}

	public String getFilePath() {
		return this.filePath;
	}

	public String getLoc() {
		return this.loc;
	}

	public int getSeq() {
		return this.seq;
	}

	public void setDelayTIme(int delayTIme) {
		this.delayTIme = delayTIme;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setLoc(String loc) {
		this.loc = loc;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}
}
