/*
 * Unlike most holders here, it keeps the top-level code string next to data. flag is a primitive
 * boolean, so a missing key reads as false.
 */
package com.example.cjn.atwlsh.Entry;

/**
 * passport/usernameIsExist: whether the phone number is registered.
 */
public class AT_Phone_Entry {
    private String code;
    private DataBean data;

    public String getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private boolean flag;

        public boolean isFlag() { return flag; }
    }
}
