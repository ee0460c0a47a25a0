/*
 * Holds the integer codes passed as the what argument of ITpCallback.onCallback, one nested class
 * per result kind.
 */
package com.pelnemex.tp.constant;

/**
 * Result codes that the Time SDK hands to an ITpCallback, grouped by result type.
 */
public class TpConst {

    /**
     * Pay uses 0 for failure, while login and logout use 2, so compare against the holder that
     * matches the call.
     */
    public static class PayRet {
        public static final int PAY_FAIL = 0;
        public static final int PAY_SUC = 1;
    }

    public static class LoginRetType {
        public static final int LOGIN_SUC = 1;
        public static final int LOGIN_FAIL = 2;
    }

    public static class LogoutRetType {
        public static final int LOGOUT_SUC = 1;
        public static final int LOGOUT_FAIL = 2;
    }
}
