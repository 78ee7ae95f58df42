/*
 * Declares the callback through which okHttpPost reports each request's outcome, split three ways:
 * transport failure, success code or any other code.
 */
package com.example.cjn.atwlsh.OKHttpUtils;

import okhttp3.Call;

/**
 * Callbacks of OkhttpUtil, all called on the main thread.
 */
public class CallBackUtil {

    /**
     * Callers subclass this anonymously and receive the raw body text.
     */
    public static abstract class CallBackString {
        /** The request could not be made or its answer not read. */
        public abstract void onFailure(Call call, Exception e);

        /** The server answered with the success code; response is the whole JSON body. */
        public abstract void onResponse(String response);

        /** The server answered with any other code; the body parses as ErrorBean. */
        public abstract void Errordata(String response);
    }
}
