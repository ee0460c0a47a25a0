/*
 * Keeps one TpAppMgr, created lazily on the first getInstance call, with an inited flag the shown
 * code never sets.
 */
package com.pelnemex.tp.mgr;

public class TpAppMgr {
	/**
	 * TpAppMgr单例对象
	 */
	private static TpAppMgr instance;

	/**
	 * 初始化标识符
	 */
	private boolean inited = false;

	private TpAppMgr() {

	}

	/**
	 * 返回单例
	 * 
	 * @return TpAppMgr 单例
	 */
	public static TpAppMgr getInstance() {
		if (instance == null) {
			instance = new TpAppMgr();
		}
		return instance;
	}

}
