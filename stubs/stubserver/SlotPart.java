/*
 * Stand-in for the slot server the aggregator talks to, which cannot be reached here: orders
 * (numbered here, with a 32-character trade number), the channel parameters it keeps per game
 * and channel, and the login log.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class SlotPart {

    /** Trade number -> the order's request. */
    private final Map<String, Map<String, String>> orders = new ConcurrentHashMap<String, Map<String, String>>();
    /** "gameId:chId" -> the channel's parameter JSON. */
    private final Map<String, String> params = new ConcurrentHashMap<String, String>();
    private final List<Map<String, String>> loginLogs = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private final AtomicInteger orderCount = new AtomicInteger();

    public SlotPart(StubServer server) {
        server.route("/slot/order", this::order);
        server.route("/slot/params", this::params);
        server.route("/slot/loginLog", this::loginLog);
    }

    /** An order for a known game with a price and a product name gets a new trade number. */
    private String order(Map<String, String> p) throws Exception {
        int price = parseInt(p.get("price"));
        int count = parseInt(p.get("count"));
        String productName = p.getOrDefault("productName", "");
        if (p.getOrDefault("gameId", "").isEmpty() || p.getOrDefault("sdkId", "").isEmpty()) {
            return answer(1, "缺少游戏或渠道", null);
        }
        if (price <= 0 || count <= 0 || productName.isEmpty()) {
            return answer(2, "商品价格或名称错误", null);
        }
        String tradeNo = TpAccountPart.md5(p.get("gameId") + "|" + p.get("sdkId") + "|" + p.get("userId") + "|"
                + orderCount.incrementAndGet() + "|" + productName + "|" + price);
        orders.put(tradeNo, new LinkedHashMap<String, String>(p));
        JSONObject data = new JSONObject();
        data.put("tradeNo", tradeNo);
        data.put("productName", productName);
        data.put("productPrice", price * count);
        data.put("serverRate", 1);
        data.put("goodKey", p.getOrDefault("fixProductDiyId", ""));
        return answer(0, "", data);
    }

    /** The parameters kept for this game and channel; none kept is a success without data. */
    private String params(Map<String, String> p) {
        return answer(0, "", params.get(p.get("gameId") + ":" + p.get("chId")));
    }

    /** A login log needs the game and the user. */
    private String loginLog(Map<String, String> p) {
        if (p.getOrDefault("gameId", "").isEmpty() || p.getOrDefault("userId", "").isEmpty()) {
            return answer(1, "缺少游戏或用户", null);
        }
        loginLogs.add(new LinkedHashMap<String, String>(p));
        JSONObject data = new JSONObject();
        data.put("logId", loginLogs.size());
        return answer(0, "", data);
    }

    /** Test call: the server keeps these parameters for the game and channel. */
    public void putParams(String gameId, String chId, String json) {
        params.put(gameId + ":" + chId, json);
    }

    /** Test call: the orders made so far, by trade number. */
    public Map<String, Map<String, String>> orders() {
        return orders;
    }

    /** Test call: the login logs received so far. */
    public List<Map<String, String>> loginLogs() {
        return loginLogs;
    }

    private static String answer(int code, String msg, Object data) {
        JSONObject ret = new JSONObject();
        ret.put("code", code);
        ret.put("msg", msg);
        ret.put("data", data);
        return ret.toJSONString();
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 0;
        }
    }
}
