/*
 * Groups the integer result codes reported for ads, pay, share, card, login, logout, register and
 * submit calls. Values repeat across groups: 1 is PAY_SUC, LOGIN_SUC and SUBMIT_SUC, and 3 is both
 * LOGIN_CANCEL and REGISTER_SUC. A code therefore only has meaning together with its group. The
 * fields are static but not final, so they are not compile-time constants and cannot serve as
 * switch case labels.
 */
package com.jalrimex.slot.common.constant;

public class SlotConst {

    /**
     * Ads codes run as one sequence from 0 to 8, covering show, query, consume and award results.
     */
    public static class AdsRetType {
        public static int ADS_FAIL = 0;
        public static int ADS_SUC = 1;
        public static int ADS_CANCEL = 2;
        public static int ADS_QUERY_SUC = 3;
        public static int ADS_QUERY_FAIL = 4;

        public static int ADS_CONSUME_SUC = 5;
        public static int ADS_CONSUME_FAIL = 6;

        public static int ADS_AWARD_SUC = 7;
        public static int ADS_AWARD_FAIL = 8;
    }

    /**
     * Unlike most groups, pay starts at 0 for failure, and 3 marks a payment still in progress.
     */
    public static class PayRet {
        public static int PAY_FAIL = 0;
        public static int PAY_SUC = 1;
        public static int PAY_CANCEL = 2;
        public static int PAY_ING = 3;
    }

    public static class ShareRetType {
        public static int SHARE_SUC = 1;
        public static int SHARE_FAIL = 2;
    }

    public static class MoneyCardRetType {
        public static int CARD_SUC = 1;
        public static int CARD_FAIL = 2;
    }

    public static class LoginRetType {
        public static int LOGIN_SUC = 1;
        public static int LOGIN_FAIL = 2;
        public static int LOGIN_CANCEL = 3;
    }

    public static class LogoutRetType {
        public static int LOGOUT_SUC = 1;
        public static int LOGOUT_FAIL = 2;
    }

    public static class RegisterRetType {
        public static int REGISTER_SUC = 3;
        public static int REGISTER_FAIL = 4;
    }

    public static class SubmitRetType {
        public static int SUBMIT_SUC = 1;
        public static int SUBMIT_FAIL = 2;
    }


}
