/*
 * Holds the login response. data wraps DataBean, which pairs BaseInfoBean (face, phone, idCard,
 * nickName, accessToken, custName, registerSource) with CertifyInfoBean (the real-name, face, bank
 * card and contact certification states). All values are Strings with getters only.
 */
package com.example.cjn.atwlsh.Entry;

/**
 * Login result: the user's base info and certification states ("11" = done).
 */
public class AT_Login_Entry {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private BaseInfoBean baseInfo;
        /**
         * baseInfo and certifyInfo are separate objects, so either one can be null while the other
         * is present.
         */
        private CertifyInfoBean certifyInfo;

        public BaseInfoBean getBaseInfo() { return baseInfo; }
        public CertifyInfoBean getCertifyInfo() { return certifyInfo; }

        public static class BaseInfoBean {
            private String face;
            private String phone;
            private String idCard;
            private String nickName;
            private String accessToken;
            private String custName;
            private String registerSource;

            public String getFace() { return face; }
            public String getPhone() { return phone; }
            public String getIdCard() { return idCard; }
            public String getNickName() { return nickName; }
            public String getAccessToken() { return accessToken; }
            public String getCustName() { return custName; }
            public String getRegisterSource() { return registerSource; }
        }

        public static class CertifyInfoBean {
            private String realCertify;
            private String faceCertify;
            private String bankcardCertify;
            private String contactCertify;

            /**
             * Has the same String form as Constant.realCertify, so the value can be copied across
             * without conversion.
             */
            public String getRealCertify() { return realCertify; }
            public String getFaceCertify() { return faceCertify; }
            public String getBankcardCertify() { return bankcardCertify; }
            public String getContactCertify() { return contactCertify; }
        }
    }
}
