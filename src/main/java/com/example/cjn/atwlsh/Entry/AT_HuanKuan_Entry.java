/*
 * A read-only holder for one trial result. data wraps DataBean, whose single RepayTrialBean holds
 * the amounts (interest, inpenalty, the principal figures and the total) along with the loan
 * number, period and phone. All values are Strings as received, so any sum or comparison needs
 * parsing first.
 */
package com.example.cjn.atwlsh.Entry;

/**
 * repay/payTrial: the repayment trial.
 */
public class AT_HuanKuan_Entry {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private RepayTrialBean repayTrial;

        public RepayTrialBean getRepayTrial() { return repayTrial; }

        /**
         * Nothing here checks that totalAmount equals the other amounts added up; the class
         * carries only what was received.
         */
        public static class RepayTrialBean {
            private String interest;
            private String inpenalty;
            private String totalAmount;
            private String currentPrincipal;
            private String totalPrincipal;
            private String principal;
            private String loanNo;
            private String period;
            private String phone;

            public String getInterest() { return interest; }
            public String getInpenalty() { return inpenalty; }
            public String getTotalAmount() { return totalAmount; }
            public String getCurrentPrincipal() { return currentPrincipal; }
            public String getTotalPrincipal() { return totalPrincipal; }
            public String getPrincipal() { return principal; }
            public String getLoanNo() { return loanNo; }
            public String getPeriod() { return period; }
            public String getPhone() { return phone; }
        }
    }
}
