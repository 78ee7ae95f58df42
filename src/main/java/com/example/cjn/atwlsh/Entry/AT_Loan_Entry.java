/*
 * Holds one page of the loan market. data wraps DataBean with the LoanMarketBean list and isLast,
 * and each entry has an id, dcPath, dcName and androidStatus, all as Strings.
 */
package com.example.cjn.atwlsh.Entry;

import java.util.List;

/**
 * cashloan/loanMarket: the loan market list.
 */
public class AT_Loan_Entry {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<LoanMarketBean> loanMarket;
        /**
         * An int, so if nothing fills it, it reads 0, the Java default.
         */
        private int isLast;

        public List<LoanMarketBean> getLoanMarket() { return loanMarket; }
        public int getIsLast() { return isLast; }

        public static class LoanMarketBean {
            private String loanMarketId;
            private String dcPath;
            private String dcName;
            private String androidStatus;

            public String getLoanMarketId() { return loanMarketId; }
            public String getDcPath() { return dcPath; }
            public String getDcName() { return dcName; }
            public String getAndroidStatus() { return androidStatus; }
        }
    }
}
