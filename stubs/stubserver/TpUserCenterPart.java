/*
 * Stand-in for the Time account server's user-centre side: password change for the signed-in
 * user, the help questions (a small list it keeps, searched by key) and questions users send,
 * the parents' page and the files it links to. Accounts are TpAccountPart's. (Real name by ID
 * card or phone is answered by TpPayPart's /user/realName.)
 */
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static stubserver.TpAccountPart.answer;
import static stubserver.TpAccountPart.fail;
import static stubserver.TpAccountPart.ok;

public class TpUserCenterPart {

    static final List<String> KINDS = Arrays.asList("账号问题", "充值问题", "游戏问题", "其他问题");
    static final List<String> QUESTIONS = Arrays.asList("忘记密码怎么办？", "如何绑定手机？",
            "充值未到账怎么办？", "如何进行实名认证？", "如何切换账号？", "游戏礼包码在哪里使用？");

    private final StubServer server;
    private final Map<String, String> files = new ConcurrentHashMap<String, String>();
    /** Questions users sent: "userName|kind|content". */
    public final List<String> submitted = new CopyOnWriteArrayList<String>();

    public TpUserCenterPart(StubServer server) {
        this.server = server;
        server.route("/user/modifyPwd", this::modifyPwd);
        server.route("/user/questions", p -> {
            String key = p.getOrDefault("key", "");
            List<String> found = new ArrayList<String>();
            for (String q : QUESTIONS) {
                if (q.contains(key)) {
                    found.add(q);
                }
            }
            return answer(ok("kinds", KINDS, "questions", found));
        });
        server.route("/user/questionSubmit", this::questionSubmit);
        server.route("/parents", p -> {
            StringBuilder page = new StringBuilder("<html><body><h3>家长监护</h3>");
            for (String name : files.keySet()) {
                page.append("<p><a href=\"").append(fileUrl(name)).append("\">").append(name).append("</a></p>");
            }
            return page.append("</body></html>").toString();
        });
        addFile("tp_parents_guide.txt", "家长监护指引: 未成年人每日游戏时长受限。");
    }

    /** The parents' page, which the config's sdkParentsUrl may name. */
    public String parentsUrl() {
        return server.baseUrl() + "/parents";
    }

    public String fileUrl(String name) {
        return server.baseUrl() + "/download/" + name;
    }

    /** Serves a file under /download/name and links it from the parents' page. */
    public void addFile(String name, String content) {
        files.put(name, content);
        server.route("/download/" + name, p -> files.get(name));
    }

    private TpAccountPart accounts() {
        return server.part(TpAccountPart.class);
    }

    /** Old and new password arrive as MD5; the old one must match. */
    private synchronized String modifyPwd(Map<String, String> p) {
        TpAccountPart.Account a = accounts().byToken(p.get("token"));
        if (a == null) {
            return fail("2", "登录已失效");
        }
        String newPwd = p.get("passwordNew");
        if (newPwd == null || newPwd.isEmpty()) {
            return fail("1", "新密码不能为空");
        }
        if (!a.pwdMd5.equalsIgnoreCase(p.get("password"))) {
            return fail("1", "原密码错误");
        }
        a.pwdMd5 = newPwd;
        return answer(ok("message", "密码修改成功", "token", a.token));
    }

    private String questionSubmit(Map<String, String> p) {
        TpAccountPart.Account a = accounts().byToken(p.get("token"));
        if (a == null) {
            return fail("2", "登录已失效");
        }
        String content = p.getOrDefault("content", "").trim();
        if (!KINDS.contains(p.get("kind")) || content.isEmpty()) {
            return fail("1", "请选择问题类型并描述您的问题");
        }
        submitted.add(a.userName + "|" + p.get("kind") + "|" + content);
        return answer(ok("message", "提交成功，客服会尽快回复您"));
    }
}
