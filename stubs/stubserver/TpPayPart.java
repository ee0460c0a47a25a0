/*
 * Stand-in for the Time pay server and its H5 pay page: pay orders, the bank web order, the H5
 * page of an order and its result address, virtual cards on file and real names (kept on
 * TpAccountPart's accounts). Billing answers unpaid: an order is paid only after a test's own
 * markPaid call, and a card is on file only after a test's own addCard call.
 */
package stubserver;

import static stubserver.TpAccountPart.answer;
import static stubserver.TpAccountPart.fail;
import static stubserver.TpAccountPart.ok;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class TpPayPart {

    /** One order as the server made it. */
    public static class Order {
        public final String orderNo;
        public final int payType;
        public final double price;
        public final String openId;
        public final boolean online;
        public volatile boolean paid;
        public volatile boolean webOrder;

        Order(String orderNo, int payType, double price, String openId, boolean online) {
            this.orderNo = orderNo;
            this.payType = payType;
            this.price = price;
            this.openId = openId;
            this.online = online;
        }
    }

    private final StubServer server;
    private final AtomicInteger nextOrder = new AtomicInteger(1);
    private final Map<String, Order> orders = new ConcurrentHashMap<String, Order>();
    private final Set<String> cards = ConcurrentHashMap.newKeySet();
    private volatile Order lastOrder;

    public TpPayPart(StubServer server) {
        this.server = server;
        server.route("/order/createOrder", this::createOrder);
        server.route("/order/createOrderWeb", this::createOrderWeb);
        server.route("/order/virtualCardCheck", p -> cards.contains(p.get("accountId") + "|" + p.get("cardNum"))
                ? answer(ok("message", "校验成功")) : fail("1", "卡号" + p.get("cardNum") + "无效"));
        server.route("/pay/h5", this::page);
        server.route("/pay/h5result", p -> "<html><body>" + (orders.containsKey(p.get("orderNo"))
                && orders.get(p.get("orderNo")).paid ? "支付成功" : "支付未完成") + "</body></html>");
        server.route("/user/realName", this::realName);
    }

    /** Test-only: the order was paid. */
    public void markPaid(String orderNo) {
        orders.get(orderNo).paid = true;
    }

    /** Test-only: puts a virtual card on file for an account. */
    public void addCard(String accountId, String cardNum) {
        cards.add(accountId + "|" + cardNum);
    }

    /** The order made last, or null. */
    public Order lastOrder() {
        return lastOrder;
    }

    private String createOrder(Map<String, String> p) {
        int payType = Integer.parseInt(p.get("payType"));
        double price = Double.parseDouble(p.get("price"));
        String openId = p.getOrDefault("openId", "");
        if (payType < 1 || payType > 4 || price <= 0) {
            return fail("1", "订单参数错误");
        }
        if ("1".equals(p.get("isOnline")) && openId.isEmpty()) {
            return fail("1", "网游支付请先登录");
        }
        if (payType == 4 && !cards.contains(p.get("accountId") + "|" + p.get("cardNum"))) {
            return fail("1", "卡号" + p.get("cardNum") + "无效");
        }
        Order order = new Order("TP" + (100000 + nextOrder.getAndIncrement()), payType, price, openId,
                "1".equals(p.get("isOnline")));
        // A card on file pays its order at once.
        order.paid = payType == 4;
        orders.put(order.orderNo, order);
        lastOrder = order;
        // Alipay and WeChat get the order's H5 page; bank and card orders get the order number.
        String other = payType <= 2 ? pageUrl(order.orderNo) : order.orderNo;
        return answer(ok("orderNo", order.orderNo, "otherParam", other));
    }

    private String createOrderWeb(Map<String, String> p) {
        Order order = orders.get(p.getOrDefault("orderNum", ""));
        if (order == null || order.payType != 3) {
            return fail("1", "订单不存在");
        }
        if (Math.abs(Double.parseDouble(p.get("price")) - order.price) > 0.001 || p.getOrDefault("sign", "").isEmpty()) {
            return fail("1", "订单信息不符");
        }
        order.webOrder = true;
        return answer(ok("url", pageUrl(order.orderNo)));
    }

    /** The H5 page: its link leads to the result address with the order's state at this moment. */
    private String page(Map<String, String> p) {
        Order order = orders.get(p.getOrDefault("orderNo", ""));
        if (order == null) {
            return "<html><body>订单不存在</body></html>";
        }
        return "<html><body><p>订单" + order.orderNo + " 金额" + order.price + "元</p><a href=\""
                + server.baseUrl() + "/pay/h5result?orderNo=" + order.orderNo + "&status=" + (order.paid ? 1 : 0)
                + "\">完成</a></body></html>";
    }

    /**
     * Real name for the signed-in user, kept on the account so later logins carry it: by ID, the
     * ID number in type and the name (URL-encoded twice by the SDK) in ext; by phone, the phone
     * number in type and no ext.
     */
    private String realName(Map<String, String> p) {
        TpAccountPart.Account a = server.part(TpAccountPart.class).byToken(p.get("token"));
        if (a == null || !a.userName.equals(p.get("userName"))) {
            return fail("2", "请先登录");
        }
        if (!p.containsKey("ext")) {
            // 手机号实名 (RealNamePhoneHelper, the user centre): the phone in type, bound to the account
            String phone = p.getOrDefault("type", "");
            TpAccountPart.Account owner = server.part(TpAccountPart.class).byPhone(phone);
            if (!phone.matches("1\\d{10}") || owner != null && owner != a) {
                return fail("1", "手机号不正确或已被绑定");
            }
            a.phone = phone;
            return answer(ok("message", "实名认证成功"));
        }
        String id = p.getOrDefault("type", "");
        String name = URLDecoder.decode(URLDecoder.decode(p.getOrDefault("ext", ""), StandardCharsets.UTF_8),
                StandardCharsets.UTF_8);
        if (!id.matches("\\d{17}[\\dXx]") || name.trim().isEmpty()) {
            return fail("1", "身份证号码或姓名不正确");
        }
        a.realName = name;
        a.idCard = id;
        return answer(ok("message", "实名认证成功"));
    }

    private String pageUrl(String orderNo) {
        return server.baseUrl() + "/pay/h5?orderNo=" + orderNo;
    }

}
