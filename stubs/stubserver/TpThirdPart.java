/*
 * Stand-in for the third-party sign-in services the Time SDK uses, which cannot be reached here:
 * the QQ login page (plain HTML that hands the QQ open id to the app's AndroidtoJs bridge) and
 * WeChat's OAuth API (code -> access token + open id, token -> user info).
 */
package stubserver;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class TpThirdPart {

    /** QQ open ids, one per (client id, QQ number), made on first sight. */
    private final Map<String, String> qqOpenIds = new ConcurrentHashMap<String, String>();
    /** WeChat codes already traded for a token (a code is good once). */
    private final Map<String, String> usedCodes = new ConcurrentHashMap<String, String>();
    /** WeChat access token -> open id. */
    private final Map<String, String> wxTokens = new ConcurrentHashMap<String, String>();
    /** WeChat open ids, one per app id (the device's one WeChat user). */
    private final Map<String, String> wxOpenIds = new ConcurrentHashMap<String, String>();

    public TpThirdPart(StubServer server) {
        server.route("/qq/login", this::qqPage);
        server.route("/sns/oauth2/access_token", this::wxAccessToken);
        server.route("/sns/userinfo", this::wxUserInfo);
    }

    /** Without a QQ number: the sign-in form; with one: the page that passes its open id to the app. */
    private String qqPage(Map<String, String> p) {
        String clientId = p.getOrDefault("client_id", "");
        String qq = p.get("qq");
        if (clientId.isEmpty()) {
            return "<html><body>client_id missing</body></html>";
        }
        if (qq == null || qq.isEmpty()) {
            return "<html><body><form method=\"get\" action=\"/qq/login\">"
                    + "<input type=\"hidden\" name=\"client_id\" value=\"" + clientId + "\"/>"
                    + "QQ号 <input name=\"qq\"/> <input type=\"submit\" value=\"授权登录\"/>"
                    + "</form></body></html>";
        }
        String openId = qqOpenIds.computeIfAbsent(clientId + ":" + qq, k -> newId());
        return "<html><body><script>AndroidtoJs.login('" + openId + "');</script></body></html>";
    }

    private String wxAccessToken(Map<String, String> p) {
        String appId = p.getOrDefault("appid", "");
        String code = p.getOrDefault("code", "");
        if (appId.isEmpty() || p.getOrDefault("secret", "").isEmpty()) {
            return "{\"errcode\":40125,\"errmsg\":\"invalid appid or secret\"}";
        }
        if (code.isEmpty() || usedCodes.putIfAbsent(code, appId) != null) {
            return "{\"errcode\":40163,\"errmsg\":\"code been used or empty\"}";
        }
        String openId = wxOpenIds.computeIfAbsent(appId, k -> newId());
        String token = newId();
        wxTokens.put(token, openId);
        return "{\"access_token\":\"" + token + "\",\"expires_in\":7200,\"refresh_token\":\""
                + newId() + "\",\"openid\":\"" + openId + "\",\"scope\":\"snsapi_userinfo\"}";
    }

    private String wxUserInfo(Map<String, String> p) {
        String openId = wxTokens.get(p.getOrDefault("access_token", ""));
        if (openId == null || !openId.equals(p.get("openid"))) {
            return "{\"errcode\":40001,\"errmsg\":\"invalid credential\"}";
        }
        return "{\"openid\":\"" + openId + "\",\"nickname\":\"wx_" + openId.substring(0, 6)
                + "\",\"sex\":0,\"headimgurl\":\"\"}";
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
