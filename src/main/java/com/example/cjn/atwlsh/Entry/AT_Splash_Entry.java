/*
 * Gson target for startup config, nested as data then version. A single VersionBean mixes login
 * state, update-prompt details, credit figures and menu values. Every flag except isLogin is a
 * string, so checks compare text codes rather than booleans.
 */
package com.example.cjn.atwlsh.Entry;

/**
 * Startup config from appconfig/version.
 */
public class AT_Splash_Entry {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private VersionBean version;

        public VersionBean getVersion() { return version; }

        public static class VersionBean {
            private String versionCode;
            /**
             * isLogin is the only int flag, so a missing key reads 0. The string flags read null
             * instead and must be null-checked before they are compared.
             */
            private int isLogin;
            private String hasUpdate;
            private String firstMenu;
            private String loanMarket;
            /**
             * usableAmount and creditAmount keep the text as sent; nothing here parses them into
             * numbers.
             */
            private String usableAmount;
            private String creditStatus;
            private String creditAmount;
            private String realCertify;
            private String isForce;
            private String updateUrl;
            private String updateContent;
            private String registerSource;

            public String getVersionCode() { return versionCode; }
            public int getIsLogin() { return isLogin; }
            public String getHasUpdate() { return hasUpdate; }
            public String getFirstMenu() { return firstMenu; }
            public String getLoanMarket() { return loanMarket; }
            public String getUsableAmount() { return usableAmount; }
            public String getCreditStatus() { return creditStatus; }
            public String getCreditAmount() { return creditAmount; }
            public String getRealCertify() { return realCertify; }
            public String getIsForce() { return isForce; }
            public String getUpdateUrl() { return updateUrl; }
            public String getUpdateContent() { return updateContent; }
            public String getRegisterSource() { return registerSource; }
        }
    }
}
