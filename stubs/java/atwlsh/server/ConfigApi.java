// Part of the stand-in for the app's backend server (see AtwlshServer): the appconfig endpoints.
package atwlsh.server;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

class ConfigApi {

    static void register(AtwlshServer server) {
        server.on("appconfig/version", ConfigApi::version);
    }

    /** Keeps the device report and answers the start-up config for the posted version and session. */
    static Object version(Request r) {
        State st = r.state;
        st.deviceReports.add(new LinkedHashMap<>(r.params));
        User user = r.user();
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("versionCode", st.version);
        v.put("hasUpdate", older(r.param("versionCode"), st.version) ? "1" : "0");
        v.put("isForce", older(r.param("versionCode"), st.minVersion) ? "1" : "0");
        v.put("updateUrl", "http://" + r.host + "/download/app.apk");
        v.put("updateContent", st.updateContent);
        v.put("firstMenu", st.firstMenu);
        v.put("loanMarket", st.loanMarket);
        v.put("isLogin", user == null ? 0 : 1);
        v.put("registerSource", user == null ? "" : user.registerSource);
        v.put("realCertify", user != null && user.certified() ? "11" : "00");
        v.put("creditStatus", user == null ? "" : user.creditStatus);
        v.put("creditAmount", user == null ? "" : AtwlshServer.money(user.creditAmount));
        v.put("usableAmount", user == null ? "" : AtwlshServer.money(user.usableAmount));
        return Collections.singletonMap("version", v);
    }

    /** Whether dotted version a ("1.0.2") is below b, segment by segment. */
    static boolean older(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(number(x, i), number(y, i));
            if (c != 0) {
                return c < 0;
            }
        }
        return false;
    }

    private static int number(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
