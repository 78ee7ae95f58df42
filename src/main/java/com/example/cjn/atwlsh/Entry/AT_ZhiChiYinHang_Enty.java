/*
 * Gson target listing the supported banks. Each row gives a bank name, a single-payment limit, a
 * daily limit and a url, all strings.
 */
package com.example.cjn.atwlsh.Entry;

import java.util.List;

/**
 * customer/supportBankCardList: the supported banks and their limits ("" = none).
 */
public class AT_ZhiChiYinHang_Enty {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<BankCardListBean> bankCardList;

        public List<BankCardListBean> getBankCardList() { return bankCardList; }

        public static class BankCardListBean {
            private String bankName;
            /**
             * The limits stay text and an empty string marks no limit, so any numeric parse must
             * handle "" first, or Integer.parseInt("") throws NumberFormatException.
             */
            private String singleLimit;
            private String daysLimit;
            private String url;

            public String getBankName() { return bankName; }
            public String getSingleLimit() { return singleLimit; }
            public String getDaysLimit() { return daysLimit; }
            public String getUrl() { return url; }
        }
    }
}
