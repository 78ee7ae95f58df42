/*
 * Holds an answer body's code and msg as Gson fills them by field name. okHttpPost reads code to
 * choose the callback, and fields absent from the JSON stay null.
 */
package com.example.cjn.atwlsh.OKHttpUtils;

/**
 * The code and message of a server answer.
 */
public class ErrorBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
