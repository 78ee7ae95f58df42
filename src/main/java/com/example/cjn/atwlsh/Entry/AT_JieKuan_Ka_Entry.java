/*
 * Holds the user's bank cards. data wraps DataBean, whose list has one BankCardsBean per card with
 * the bank name, card number, url and color.
 */
package com.example.cjn.atwlsh.Entry;

import java.util.List;

/**
 * customer/bankCard: the user's cards (color is "startHex,endHex" without #).
 */
public class AT_JieKuan_Ka_Entry {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<BankCardsBean> bankCards;

        public List<BankCardsBean> getBankCards() { return bankCards; }

        public static class BankCardsBean {
            private String bankName;
            private String bankcardNo;
            private String url;
            private String color;

            public String getBankName() { return bankName; }
            public void setBankName(String bankName) { this.bankName = bankName; }
            public String getBankcardNo() { return bankcardNo; }
            public void setBankcardNo(String bankcardNo) { this.bankcardNo = bankcardNo; }
            public String getUrl() { return url; }
            public void setUrl(String url) { this.url = url; }
            /**
             * color is read-only, while name, number and url have setters. A value like
             * "3A7BD5,00D2FF" holds the start color 3A7BD5 and the end color 00D2FF.
             */
            public String getColor() { return color; }
        }
    }
}
