// Part of the stand-in for the app's backend server (see AtwlshServer): a customer account.
package atwlsh.server;

import java.math.BigDecimal;

public class User {
    public final String phone;
    public String registerSource = "";
    /** "11" done, "00" not yet: the four steps the app's login reads from certifyInfo. */
    public String realCertify = "00", faceCertify = "00", bankcardCertify = "00", contactCertify = "00";
    /** "" without credit, "common" once granted. */
    public String creditStatus = "";
    public BigDecimal creditAmount, usableAmount;

    public User(String phone) {
        this.phone = phone;
    }

    /** All four steps done, as the app's login paths count realCertify. */
    public boolean certified() {
        return realCertify.equals("11") && faceCertify.equals("11") && bankcardCertify.equals("11") && contactCertify.equals("11");
    }
}
