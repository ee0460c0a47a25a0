/*
 * Wraps the login, visitor-login and SDK config requests as form posts that return the server's
 * raw reply. getLoginInfo and getSdkParam turn a network failure into a RuntimeException, while
 * VisitorLogin returns an empty string.
 */
package com.pelnemex.tp.mgr.helper;

import com.pelnemex.tp.constant.TpInnerConst;
import com.pelnemex.tp.mgr.TpMgr;
import com.pelnemex.tp.utils.HttpHelper;
import com.jalrimex.slot.common.utils.SLog;

import java.util.HashMap;
import java.util.Map;

public class LoginHelper {


    public static void checkInitInfo() {
    }

    /**
     * Unlike the other helpers, a network failure is not swallowed and surfaces as a
     * RuntimeException.
     */
    public static String getLoginInfo(String userName, String password) {
        Map<String, String> paramMap = new HashMap<String, String>();

        paramMap.put("userName", userName);
        paramMap.put("password", password);

        try {
            String ret = HttpHelper.URLPost(TpInnerConst.LOGIN_URL, paramMap);
            SLog.i("登录返回：\t" + ret);
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
            SLog.i("网络异常，稍后尝试登录");
            // Closes TpMgr's loading dialog and clears the field, so TpMgr.dismissLoading later
            // finds nothing to dismiss.
            TpMgr.getInstance().popLoading.dismiss();
            TpMgr.getInstance().popLoading = null;
            throw new RuntimeException("网络异常");
        }
    }


    /**
     * The argument is sent under "token"; the method returns the raw reply, or an empty string if
     * the post throws.
     */
    public static String VisitorLogin(String validateCode) {
        Map<String, String> paramMap = new HashMap<String, String>();
        String code = "";
        paramMap.put("token", validateCode);
        try {
            code = HttpHelper.URLPost(TpInnerConst.VISITOR_URL, paramMap);
            SLog.i("登录返回：\t" + code);
        } catch (Exception e) {
            e.printStackTrace();
            SLog.i("网络异常，稍后尝试登录");
        }
        return code;
    }

    /**
     * Posts the game's entry (whatSdk, gameId, chId as JSON) and returns the server's config.
     * A network failure surfaces as a RuntimeException.
     */
    public static String getSdkParam(String parmaEntry, String sessionId, String deviceCode) {
        Map<String, String> paramMap = new HashMap<String, String>();
        // sessionId and deviceCode go as separate form fields next to the JSON entry.
        paramMap.put("paramEntry", parmaEntry);
        paramMap.put("sessionId", sessionId);
        paramMap.put("deviceCode", deviceCode);
        try {
            String ret = HttpHelper.URLPost(TpInnerConst.SDK_PARAM_URL, paramMap);
            SLog.i("参数返回：\t" + ret);
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("网络异常");
        }
    }

}
