/*
 * Back-side recognition result with issued and validDate as raw strings. The part after "-" in
 * validDate is not always a date, so parsing it as one can fail.
 */
package com.example.cjn.atwlsh.Entry;

/**
 * OCR of the ID card's back side (validDate "yyyy.MM.dd-yyyy.MM.dd" or "yyyy.MM.dd-长期").
 */
public class At_PhotoID_Img_Entry2 {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String issued;
        private String validDate;

        public String getIssued() { return issued; }
        public String getValidDate() { return validDate; }
    }
}
