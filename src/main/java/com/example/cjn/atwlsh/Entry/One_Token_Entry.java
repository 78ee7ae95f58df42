/*
 * Holds one token string, with a getter and no setter.
 */
package com.example.cjn.atwlsh.Entry;

/**
 * Token from the one-key login SDK.
 */
public class One_Token_Entry {
    private String token;

    public String getToken() { return token; }
}
