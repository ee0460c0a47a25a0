/*
 * Runs one login-log send on a pool thread for SlotDataLogMgr.sendLoginLogNew, calling
 * sendLoginLogNewTrue with the game info and version captured when the task was built.
 */
package com.jalrimex.slot.common.mgr;

import com.jalrimex.slot.common.entry.GameInfo;
import com.jalrimex.slot.common.utils.SLog;

class LoginLogTask implements Runnable {
    private final GameInfo gameInfo;
	private final String gameVer;
	final SlotDataLogMgr mgr;

	LoginLogTask(final SlotDataLogMgr mgr, final GameInfo info, final String gameVer) {
		this.mgr = mgr;
		this.gameInfo = info;
		this.gameVer = gameVer;
	}
    
    @Override
    public void run() {
        try {
            mgr.sendLoginLogNewTrue(gameInfo, gameVer);
        } catch (Exception e) {
            e.printStackTrace();
            SLog.i("sendLoginLog : " + e.getMessage());
        }
    }

}
