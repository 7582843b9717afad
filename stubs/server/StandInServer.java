/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on a loopback port
 * that answers the paths the app calls from its own state. It keeps the published version (a
 * start option), the verification codes it sends (printed, since no SMS goes out), the accounts
 * with their token and account id, feedback and cancellation requests. An unknown account id is
 * answered with errorCode 9990, an unknown token with 9991. The ad feed is a plain ad stand-in
 * that has no ads (status 100, no items).
 *
 * Start: java server.StandInServer [--port 8866] [--version 1.3.6] [--force]
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Serves the app's backend calls as JSON over HTTP on the loopback interface, keeping all state in
 * memory for the life of the process. handle reads each request body as a JSON object and sends
 * the ad feed path to adFeed and every other path to answer. answer dispatches on the exact path
 * and passes calls that name an accountId to accountCall. Replies use a success/result or a
 * success/errorCode/errorMsg envelope built by ok and error, and an unknown path gets 404. A
 * client must call sendVerifyCode before login with that code, and the token and accountId from
 * login feed the account calls.
 */
public class StandInServer {
    /** Days between a cancellation request and the removal of the account. */
    static final int CANCEL_DAYS = 7;

    /**
     * One user, found by accountId in accounts or by token through byToken; cancelApplyTime is
     * null unless a cancellation request is pending.
     */
    public static class Account {
        public String accountId;
        public String token;
        public String mobile;
        public String nickname;
        public String cancelApplyTime;
    }

    private final HttpServer http;
    /**
     * Draws the six-digit verification codes.
     */
    private final SecureRandom random = new SecureRandom();
    /**
     * Published version and force flag, fixed at start and returned by the base call.
     */
    public final String version;
    public final boolean forceUp;
    /** Verification code last sent to each mobile. */
    public final Map<String, String> codes = new HashMap<>();
    /**
     * Accounts keyed by accountId; mobiles stay unique because login adds an account only when
     * none has that mobile.
     */
    public final Map<String, Account> accounts = new HashMap<>();
    /**
     * Feedback entries stored as type, a colon and the content; entries are only ever appended.
     */
    public final List<String> feedback = new ArrayList<>();

    /**
     * Binds to the loopback address only and starts serving before the constructor returns; port 0
     * lets the system pick a free port.
     */
    public StandInServer(int port, String version, boolean forceUp) throws IOException {
        this.version = version;
        this.forceUp = forceUp;
        // A backlog of 0 leaves the queue length to the system default.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /**
     * Built from the port the server reports, so it is right even when the system chose the port;
     * it is also the base of the download link.
     */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Synchronized so requests reach the shared maps one at a time. A body that does not start
     * with a brace, an empty one included, stays an empty object, so every str lookup on it gives
     * an empty string.
     */
    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject body = new JsonObject();
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (text.trim().startsWith("{")) {
                body = JsonParser.parseString(text).getAsJsonObject();
            }
        }
        // The ad feed is matched first because it uses its own envelope rather than ok or error.
        Object answer = path.equals("/service/mapi/getInfoNewListData") ? adFeed() : answer(path, body);
        byte[] out = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // A null answer means an unknown path: Gson writes it as the text null and the status is
        // 404.
        exchange.sendResponseHeaders(answer == null ? 404 : 200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * Empty feed: status 100, hasNext 0 and no item groups, so the client has nothing to show.
     */
    private static Map<String, Object> adFeed() {
        Map<String, Object> data = new HashMap<>();
        data.put("hasNext", 0);
        data.put("itemGroups", new ArrayList<>());
        Map<String, Object> answer = new HashMap<>();
        answer.put("status", 100);
        answer.put("data", data);
        return answer;
    }

    /**
     * A missing key or a JSON null gives an empty string, so callers can compare and test
     * emptiness without null checks; a number comes back as its text.
     */
    private static String str(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }

    private static Map<String, Object> ok(Object result) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("success", true);
        answer.put("result", result);
        return answer;
    }

    private static Map<String, Object> error(String errorCode, String errorMsg) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("success", false);
        answer.put("errorCode", errorCode);
        answer.put("errorMsg", errorMsg);
        return answer;
    }

    /**
     * Linear scan over every account; tokens are random UUIDs replaced on login and logout, so at
     * most one account matches a live token.
     */
    private Account byToken(String token) {
        for (Account account : accounts.values()) {
            if (account.token.equals(token)) {
                return account;
            }
        }
        return null;
    }

    /**
     * Wall-clock time in the JVM's default time zone, in the same form as finishTime.
     */
    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * Matches the exact path with no prefix handling and returns null for any path not listed.
     */
    private Object answer(String path, JsonObject body) {
        switch (path) {
            case "/standard/common/base": {
                Map<String, Object> vo = new HashMap<>();
                vo.put("version", version);
                vo.put("forceUp", forceUp);
                vo.put("title", "发现新版本 " + version);
                vo.put("content", "修复已知问题，提升使用体验");
                // The download link is the server base plus download/ and the published version.
                vo.put("linkUrl", url() + "download/" + version);
                Map<String, Object> result = new HashMap<>();
                result.put("versionInfoVo", vo);
                return ok(result);
            }
            case "/standard/common/getPushConfig":
                // Push config comes back as an empty string result.
                return ok("");
            case "/standard/account/sendVerifyCode": {
                String mobile = str(body, "mobile");
                // Exactly eleven digits starting with 1; anything else, an empty mobile included,
                // is refused with 1001 and no code is stored.
                if (!mobile.matches("1\\d{10}")) {
                    return error("1001", "手机号格式不正确");
                }
                // Zero-padded to six digits, so a draw of 42 becomes 000042; a new request for the
                // same mobile replaces the earlier code.
                String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
                codes.put(mobile, code);
                System.out.println("verify code for " + mobile + ": " + code);
                return ok(true);
            }
            case "/standard/account/login": {
                String mobile = str(body, "mobile");
                String code = codes.get(mobile);
                // A wrong or missing code leaves the stored code in place, so the user can retry;
                // a mobile that was never sent a code fails the same way.
                if (code == null || !code.equals(str(body, "verifyCode"))) {
                    return error("1002", "验证码错误");
                }
                // Removed only on success, so each code logs in once.
                codes.remove(mobile);
                Account account = null;
                for (Account known : accounts.values()) {
                    if (known.mobile.equals(mobile)) {
                        account = known;
                    }
                }
                if (account == null) {
                    account = new Account();
                    account.accountId = UUID.randomUUID().toString();
                    account.mobile = mobile;
                    // substring(7) keeps the last four of the eleven digits, so a mobile ending in
                    // 1234 gives a nickname ending in 1234.
                    account.nickname = "用户" + mobile.substring(7);
                    accounts.put(account.accountId, account);
                }
                // Logging in again withdraws a cancellation request.
                account.cancelApplyTime = null;
                // A fresh token on every login, so a token from an earlier login stops matching
                // byToken.
                account.token = UUID.randomUUID().toString();
                Map<String, Object> result = new HashMap<>();
                result.put("token", account.token);
                result.put("accountId", account.accountId);
                return ok(result);
            }
            case "/standard/account/quickLogin":
                // Always refused with 1003.
                return error("1003", "一键登录不可用");
            case "/standard/account/getNewAccountId": {
                // Looks up by token; an unknown, replaced or empty token gives 9991.
                Account account = byToken(str(body, "token"));
                return account == null ? error("9991", "登录已过期") : ok(account.accountId);
            }
            case "/standard/account/logout":
            case "/standard/account/getAccountInfo":
            case "/standard/account/cancelAccount":
                // These three look up by accountId, not by token; a missing or unknown id gives
                // 9990 in accountCall.
                return accountCall(path, accounts.get(str(body, "accountId")));
            case "/standard/common/addFeedback": {
                String content = str(body, "content");
                // Empty or missing content is refused with 1004; type may be empty.
                if (content.isEmpty()) {
                    return error("1004", "反馈内容不能为空");
                }
                feedback.add(str(body, "type") + ": " + content);
                return ok(true);
            }
            case "/standard/third/monitor":
            case "/standard/third/stay":
                // Monitoring and stay reports are acknowledged and not stored.
                return ok(true);
            default:
                return null;
        }
    }

    /**
     * Handles the three accountId calls; any path other than logout or getAccountInfo goes to the
     * cancellation branch, which answer lets only cancelAccount reach.
     */
    private Object accountCall(String path, Account account) {
        if (account == null) {
            return error("9990", "账号不存在");
        }
        switch (path) {
            case "/standard/account/logout":
                // Logout invalidates the token by replacing it rather than clearing it, so byToken
                // never meets a null token.
                account.token = UUID.randomUUID().toString();
                return ok(true);
            case "/standard/account/getAccountInfo": {
                Map<String, Object> result = new HashMap<>();
                // Head image and VIP expiry are always empty strings.
                result.put("headImg", "");
                result.put("nickname", account.nickname);
                result.put("mobile", account.mobile);
                result.put("vipExpireTime", "");
                return ok(result);
            }
            default: {
                // Records the request time, which a later login clears; nothing here removes the
                // account when the days run out.
                account.cancelApplyTime = now();
                Map<String, Object> result = new HashMap<>();
                result.put("applyTime", account.cancelApplyTime);
                result.put("day", CANCEL_DAYS);
                // finishTime is now plus 7 × 24 × 3600 × 1000 = 604,800,000 ms; the 24L keeps the
                // product in long arithmetic.
                result.put("finishTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                        .format(new Date(System.currentTimeMillis() + CANCEL_DAYS * 24L * 3600 * 1000)));
                result.put("mobile", account.mobile);
                return ok(result);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = 8866;
        String version = "1.3.6";
        boolean force = false;
        // Flags are read in any order and an unknown argument is skipped.
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--port")) {
                // Consumes the next argument as the value.
                port = Integer.parseInt(args[++i]);
            } else if (args[i].equals("--version")) {
                version = args[++i];
            } else if (args[i].equals("--force")) {
                force = true;
            }
        }
        // main returns after this, while the server's own thread keeps the process running.
        StandInServer server = new StandInServer(port, version, force);
        System.out.println("stand-in server at " + server.url() + " publishing version " + version);
    }
}
