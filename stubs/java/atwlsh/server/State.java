// Part of the stand-in for the app's backend server (see AtwlshServer): everything it holds, in memory.
package atwlsh.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class State {
    /** The current release; older clients are offered the update. */
    public String version = "1.0";
    /** Clients older than this must update. */
    public String minVersion = "1.0";
    /** What the update brings; the app turns a literal \n into a line break. */
    public String updateContent = "修复已知问题\\n优化使用体验";
    /** Tab rules of the Home and Loan tabs: "0" always, "1" logged in, "2" other register source, "3" certified, "4" never. */
    public String firstMenu = "0", loanMarket = "0";

    /** phone → account */
    public final Map<String, User> users = new HashMap<>();
    /** accessToken → account of a live session */
    public final Map<String, User> sessions = new HashMap<>();
    /** phone + "/" + authType → the SMS code last issued */
    public final Map<String, String> codes = new HashMap<>();
    /** phone + "/" + authType → when its code was issued (ms) */
    public final Map<String, Long> codeIssued = new HashMap<>();
    /** How long an SMS code stays valid (ms). */
    public long codeMillis = 5 * 60 * 1000;
    /** Every device report received, oldest first. */
    public final List<Map<String, String>> deviceReports = new ArrayList<>();

    /** Issues a fresh 6-digit code for the phone and authType; the console stands in for the SMS gateway. */
    public String issueCode(String phone, String authType) {
        String code = String.format("%06d", new SecureRandom().nextInt(1000000));
        codes.put(phone + "/" + authType, code);
        codeIssued.put(phone + "/" + authType, System.currentTimeMillis());
        System.out.println("[SMS] " + phone + " (" + authType + ") 验证码：" + code);
        return code;
    }

    /** Consumes the phone's code of that authType; a wrong or expired one answers "9999". */
    public void checkCode(String phone, String authType, String code) {
        String key = phone + "/" + authType;
        if (!codes.containsKey(key) || System.currentTimeMillis() - codeIssued.get(key) > codeMillis) {
            codes.remove(key);
            throw new ApiError("9999", "验证码已过期，请重新获取");
        }
        if (!codes.get(key).equals(code)) {
            throw new ApiError("9999", "验证码有误，请重新输入");
        }
        codes.remove(key);
    }

    private final Map<Class<?>, Object> parts = new HashMap<>();

    /** An area's own state object (a class with a no-argument constructor), made on first use. */
    public <T> T part(Class<T> type) {
        return type.cast(parts.computeIfAbsent(type, t -> {
            try {
                return t.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }));
    }
}
