/*
 * Message codes for handler messages, with values 1 to 25 each used once. Most actions pair a
 * request with a _BACK or _FINISH reply. Interface fields are implicitly public static final, so
 * they work as switch case labels.
 */
package com.jalrimex.slot.common.constant;

public interface SlotMsgConst {

    int MSG_LOGIN = 1;
    int MSG_LOGIN_BACK = 2;
    /**
     * Logout takes 9 and 10, so declaration order does not follow numeric order.
     */
    int MSG_LOGOUT = 9;
    int MSG_LOGOUT_BACK = 10;

    int MSG_PAY = 3;
    int MSG_PRE_PAY_FINISH = 4;
    int MSG_PAY_BACK = 5;

    int MSG_SHARE = 6;
    int MSG_SHARE_BACK = 7;

    int MSG_TIP = 8;

    int MSG_WRITE_LOGIN_LOG = 11;
    int MSG_WRITE_PAY_LOG = 12;
    int MSG_WRITE_STARTUP_LOG = 13;
    int MSG_CHECK_LOGIN_START = 14;
    int MSG_CHECK_LOGIN_FINSH = 15;


    int MSG_ADS = 16;
    int MSG_ADS_BACK = 17;
    int MSG_ADS_QUERY = 18;
    int MSG_ADS_CONSUME = 19;
    int MSG_ADS_AWARD = 20;

    int MSG_SUBMIT_GAMEINFO = 21;

    int MSG_WRITE_REWARD_LOG = 22;
    int MSG_WRITE_PURCHASE_LOG = 23;

    int MSG_INIT_CON = 24;
    int MSG_INIT_CON_FINISH = 25;
}
