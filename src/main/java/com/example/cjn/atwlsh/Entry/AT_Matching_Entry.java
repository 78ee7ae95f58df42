/*
 * Response holder filled by Gson reflection. The fields have no setters, so values come only from
 * parsed JSON and stay null when a key is absent.
 */
package com.example.cjn.atwlsh.Entry;

/**
 * The next credit step ("none" while matching) that AT_Next_ChannelNo routes.
 */
public class AT_Matching_Entry {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String next;
        private String channelNo;
        private String download;

        public String getNext() { return next; }
        public String getChannelNo() { return channelNo; }
        public String getDownload() { return download; }
    }
}
