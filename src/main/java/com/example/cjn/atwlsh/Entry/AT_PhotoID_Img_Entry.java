/*
 * Gson target for the front-side recognition result: name, ID number and address as strings, each
 * left null when the response omits its key.
 */
package com.example.cjn.atwlsh.Entry;

/**
 * OCR of the ID card's front side.
 */
public class AT_PhotoID_Img_Entry {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String custName;
        private String idCard;
        private String address;

        public String getCustName() { return custName; }
        public String getIdCard() { return idCard; }
        public String getAddress() { return address; }
    }
}
