/*
 * A plain holder for the response. data wraps DataBean, which carries the user's routing fields
 * and two nested beans: CreditInfoBean for the amounts, rate and credit status, and LoanInfoBean
 * for whether a loan is open, its repay date and its amount. Every value is a String with only a
 * getter, so callers parse any numbers themselves.
 */
package com.example.cjn.atwlsh.Entry;

/**
 * customer/refresh: the user's credit and loan state on the Home tab.
 */
public class AT_Home_Entry {
    /**
     * Stays null unless filled, so getData() can return null.
     */
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String identityType;
        private String channelNo;
        private String next;
        private String download;
        private CreditInfoBean creditInfo;
        /**
         * Like creditInfo, this nested bean can be null, so a chain such as
         * getData().getLoanInfo().getAmount() needs every step present.
         */
        private LoanInfoBean loanInfo;

        public String getIdentityType() { return identityType; }
        public String getChannelNo() { return channelNo; }
        public String getNext() { return next; }
        public String getDownload() { return download; }
        public CreditInfoBean getCreditInfo() { return creditInfo; }
        public LoanInfoBean getLoanInfo() { return loanInfo; }

        public static class CreditInfoBean {
            private String usableAmount;
            private String creditAmount;
            private String rate;
            private String creditStatus;

            public String getUsableAmount() { return usableAmount; }
            public String getCreditAmount() { return creditAmount; }
            public String getRate() { return rate; }
            public String getCreditStatus() { return creditStatus; }
        }

        public static class LoanInfoBean {
            private String isLoan;
            private String repayDate;
            private String amount;

            public String getIsLoan() { return isLoan; }
            public String getRepayDate() { return repayDate; }
            public String getAmount() { return amount; }
        }
    }
}
