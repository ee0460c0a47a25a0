/*
 * Registers a user name and password without a verification code: the fields are posted from a
 * TreeMap, so in key order, and the reply is logged and returned, or an empty string on failure.
 */
package com.pelnemex.tp.mgr.helper;

import com.pelnemex.tp.constant.TpInnerConst;
import com.pelnemex.tp.utils.HttpHelper;
import com.jalrimex.slot.common.utils.SLog;

import java.util.Map;
import java.util.TreeMap;

public class RegisterCommonHelper {
  public static String register(String username,String password) {
    String code = "";
    Map<String , String> paramMap = new TreeMap<String, String>();
    paramMap.put("userName", username);
    paramMap.put("password", password);

    try {
      code = HttpHelper.URLPost(TpInnerConst.REGISTER_URL, paramMap);
      SLog.i(code);
    } catch (Exception e) {
      e.printStackTrace();
      SLog.i("网络异常");
    }
    return code;
  }
}
