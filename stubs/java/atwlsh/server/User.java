// Part of the stand-in for the app's backend server (see AtwlshServer): a customer account.
package atwlsh.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class User {
    public final String phone;
    public String registerSource = "";
    /** As the app sent it. */
    public String password = "";
    /** The profile the login answers carry; custName and idCard come with the real-name step. */
    public String face = "", nickName = "", custName = "", idCard = "";
    /** The message centre's messages {title, content, createTime}, oldest first. */
    public final List<Map<String, String>> messages = new ArrayList<>();
    /** "11" done, "00" not yet: the four steps the app's login reads from certifyInfo. */
    public String realCertify = "00", faceCertify = "00", bankcardCertify = "00", contactCertify = "00";
    /** "" without credit, "common" once granted. */
    public String creditStatus = "";
    public BigDecimal creditAmount, usableAmount;
    /**
     * The credit application's progress (CreditApi), for customer/refresh: matchUntil (ms) is when the
     * running match's countdown ends (0 none); refusedUntil (ms) is how long the user stays refused
     * after no channel took them; channelNo and download are the matched channel's.
     */
    public String channelNo = "", download = "";
    public long matchUntil, refusedUntil;
    /** The data form as last posted to customer/contact. */
    public final Map<String, String> contact = new LinkedHashMap<>();
    /** The bound cards {bankcardNo, bankName, url (logo), color ("startHex,endHex"), phone}, oldest first. */
    public final List<Map<String, String>> bankCards = new ArrayList<>();

    public User(String phone) {
        this.phone = phone;
    }

    /** All four steps done, as the app's login paths count realCertify. */
    public boolean certified() {
        return realCertify.equals("11") && faceCertify.equals("11") && bankcardCertify.equals("11") && contactCertify.equals("11");
    }

    /** Adds a message for the message centre, stamped now. */
    public void message(String title, String content) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("title", title);
        m.put("content", content);
        m.put("createTime", AtwlshServer.timestamp());
        messages.add(m);
    }
}
