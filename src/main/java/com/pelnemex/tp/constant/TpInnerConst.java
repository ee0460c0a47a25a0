/*
 * Builds every server endpoint URL as a static, mutable string derived from one base URL. The
 * static initializer fills them from the production base, so they can be used before any setup.
 * setBaseUrl rewrites all of them together. Code that copies a URL into its own field before
 * setBaseUrl runs keeps the old host.
 */
package com.pelnemex.tp.constant;

/**
 * Server addresses. They are built from the base URL that the BaseUrl meta-data gives ("0" keeps
 * the production host).
 */
public class TpInnerConst {
    public static final String PRODUCTION_BASE_URL = "https://sdk.payhost.example";

    /**
     * Every field below is recomputed from this one by setBaseUrl, so assign it only through that
     * method to keep them consistent.
     */
    public static String BASE_URL;
    public static String SDK_PARAM_URL;
    public static String LOGIN_URL;
    public static String VISITOR_URL;
    public static String REGISTER_URL;
    public static String REGISTERAUTO_URL;
    public static String VALID_USERNAME_URL;
    public static String CODE_URL;
    public static String BIND_URL;
    public static String MODIFYPWD_URL;
    public static String RESETPWD_URL;
    public static String REALNAME_URL;
    public static String EXIT_URL;
    public static String VirCardCheck_URL;
    public static String QUESTION_URL;
    public static String QUESTION_SUBMIT_URL;
    public static String PAY_ORDER_URL;
    public static String BANK_WEB_ORDER_URL;
    public static String H5PAY_RESULT_URL;

    static {
        setBaseUrl(PRODUCTION_BASE_URL);
    }

    /**
     * Appends each path straight onto baseUrl with no separator, so a base B gives B +
     * "/user/login"; a base ending in a slash would produce a double slash.
     */
    public static void setBaseUrl(String baseUrl) {
        BASE_URL = baseUrl;
        SDK_PARAM_URL = baseUrl + "/sdk/param";
        LOGIN_URL = baseUrl + "/user/login";
        VISITOR_URL = baseUrl + "/user/visitorLogin";
        REGISTER_URL = baseUrl + "/user/register";
        REGISTERAUTO_URL = baseUrl + "/user/registerAuto";
        VALID_USERNAME_URL = baseUrl + "/user/validUsername";
        CODE_URL = baseUrl + "/user/sendCode";
        BIND_URL = baseUrl + "/user/bindPhone";
        MODIFYPWD_URL = baseUrl + "/user/modifyPwd";
        RESETPWD_URL = baseUrl + "/user/resetPwd";
        REALNAME_URL = baseUrl + "/user/realName";
        EXIT_URL = baseUrl + "/user/logout";
        VirCardCheck_URL = baseUrl + "/order/virtualCardCheck";
        QUESTION_URL = baseUrl + "/user/questions";
        QUESTION_SUBMIT_URL = baseUrl + "/user/questionSubmit";
        PAY_ORDER_URL = baseUrl + "/order/createOrder";
        BANK_WEB_ORDER_URL = baseUrl + "/order/createOrderWeb";
        H5PAY_RESULT_URL = baseUrl + "/pay/h5result";
    }
}
