/*
 * data holds one loan's summary and repayPlanList, with one row per period giving its date, amount
 * and status. The loan-level and row-level amount and status are separate fields.
 */
package com.example.cjn.atwlsh.Entry;

import java.util.List;

/**
 * repay/repayPlan: the user's current loan and its repayment plan; loanNo is empty without a loan.
 */
public class AT_RepayPlan_Entry {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * Code that checks for "no loan" must test for an empty string; a missing key instead
         * leaves null.
         */
        private String loanNo;
        private String amount;
        private String repayWay;
        private String status;
        private List<RepayPlanListBean> repayPlanList;

        public String getLoanNo() { return loanNo; }
        public String getAmount() { return amount; }
        public String getRepayWay() { return repayWay; }
        public String getStatus() { return status; }
        public List<RepayPlanListBean> getRepayPlanList() { return repayPlanList; }

        public static class RepayPlanListBean {
            /**
             * period is a string, so sorting rows by it compares text: "10" sorts before "2".
             */
            private String period;
            private String repayDate;
            private String amount;
            private String status;

            public String getPeriod() { return period; }
            public String getRepayDate() { return repayDate; }
            public String getAmount() { return amount; }
            public String getStatus() { return status; }
        }
    }
}
