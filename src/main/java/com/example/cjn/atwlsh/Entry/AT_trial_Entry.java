/*
 * Gson target for a loan trial, nested as data then loanInfo. loanInfo carries the rate, the first
 * repayment and the total interest, alongside a per-period plan whose rows split each repayment
 * into principal and interest. All money values are strings.
 */
package com.example.cjn.atwlsh.Entry;

import java.util.List;

/**
 * cashloan/trial: the loan trial and its repayment plan.
 */
public class AT_trial_Entry {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private LoanInfoBean loanInfo;

        public LoanInfoBean getLoanInfo() { return loanInfo; }

        public static class LoanInfoBean {
            private List<RepayPlanListBean> repayPlanList;
            private String executeRate;
            private String firstRepayment;
            private String totalInterest;

            public List<RepayPlanListBean> getRepayPlanList() { return repayPlanList; }
            public String getExecuteRate() { return executeRate; }
            public String getFirstRepayment() { return firstRepayment; }
            public String getTotalInterest() { return totalInterest; }

            /**
             * This RepayPlanListBean is a different class from AT_RepayPlan_Entry's class of the
             * same simple name and has other fields (repayMoney, repayDay, principal, interest),
             * so imports must name the right outer class.
             */
            public static class RepayPlanListBean {
                private String period;
                private String repayMoney;
                private String repayDay;
                private String principal;
                private String interest;

                public String getPeriod() { return period; }
                public String getRepayMoney() { return repayMoney; }
                public String getRepayDay() { return repayDay; }
                public String getPrincipal() { return principal; }
                public String getInterest() { return interest; }
            }
        }
    }
}
