/*
 * Gson target for the WeChat pay parameters, nested as data then gotoPayMap. The six strings are
 * the values a WeChat Pay request is built from.
 */
package com.example.cjn.atwlsh.Entry;

/**
 * order/gotoPay: the WeChat pay request's parameters.
 */
public class AT_WX_Entry {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private GotoPayMapBean gotoPayMap;

        public GotoPayMapBean getGotoPayMap() { return gotoPayMap; }

        public static class GotoPayMapBean {
            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            /**
             * timestamp stays a string, the type the WeChat SDK's pay request fields take, so it
             * needs no conversion before use.
             */
            private String timestamp;
            private String sign;

            public String getAppid() { return appid; }
            public String getPartnerid() { return partnerid; }
            public String getPrepayid() { return prepayid; }
            public String getNoncestr() { return noncestr; }
            public String getTimestamp() { return timestamp; }
            public String getSign() { return sign; }
        }
    }
}
