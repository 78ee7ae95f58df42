/*
 * A plain holder whose data carries two Strings, phone and applyNo, with getters only; each stays
 * null unless filled.
 */
package com.example.cjn.atwlsh.Entry;

/**
 * cashloan/apply: the application number and the phone the confirmation code goes to.
 */
public class AT_JieKuan_OK_Entry {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String phone;
        private String applyNo;

        public String getPhone() { return phone; }
        public String getApplyNo() { return applyNo; }
    }
}
