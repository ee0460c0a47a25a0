/*
 * Lists the Message.what ids used between the SDK's background tasks and the handlers of TpMgr and
 * its pages. Pages implement the interface so they can use the ids unqualified. The numbers have
 * gaps, so check a new id against every existing one before using it.
 */
package com.pelnemex.tp.constant;

/**
 * Message ids of TpMgr's handler, with the numbers that the code sends.
 */
public interface TpMsgConst {

    int MSG_LOGIN = 3;
    int MSG_LOGIN_BACK = 4;
    int MSG_AUTO_LOGIN = 5;
    int MSG_REGISTER_BACK = 8;
    int MSG_LOGOUT = 9;
    int MSG_PAY = 11;
    int MSG_PAY_ORDER_BACK = 12;
    int MSG_TIP = 14;
    int MSG_PAY_CREATE_ORDER = 15;
    int MSG_IDENTIFYING_CODE_BACK = 18;
    int MSG_BIND_PHONE_BACK = 19;
    int MSG_CHANGE_PWD_BACK = 20;
    int MSG_FIND_PWD_BACK = 21;
    int MSG_EXIT_LOGIN_BACK = 22;
    int MSG_VISITOR_REGISTER_BACK = 24;
    int MSG_LOGINSUC_POP_OUT = 25;
    int MSG_REGISTER_COMMON_BACK = 26;
    int MSG_VALID_USERNAME_BACK = 28;
    int MSG_REALNAME_ID_BACK = 29;
    int MSG_REALNAME_PHONE_BACK = 30;
    int MSG_THIRD_LOGIN_BACK = 33;
    int MSG_REALNAME_PAY_BACK = 35;
    /**
     * HttpHelper.downloadFileRequest sends these: 40 carries the saved File in obj, and 41 carries
     * the exception message.
     */
    int MSG_DOWNLOAD_FINISH = 40;
    int MSG_DOWNLOAD_FAIL = 41;
    // 用户中心帮助: 问题列表与提交 (发给 UserCenterActivity.userHandler)
    int MSG_QUESTION_LIST = 42;
    int MSG_QUESTION_SUBMIT = 43;
}
