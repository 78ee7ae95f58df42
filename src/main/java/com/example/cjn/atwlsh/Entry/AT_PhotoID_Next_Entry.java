/*
 * Carries the same next, channelNo and download strings as AT_Matching_Entry, plus the confirmed
 * name and ID number and waitTime.
 */
package com.example.cjn.atwlsh.Entry;

/**
 * The ID step's result: the confirmed identity, the wait time and the next credit step.
 */
public class AT_PhotoID_Next_Entry {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String idCard;
        private String custName;
        /**
         * waitTime is text; any conversion to a number is left to the code that reads it.
         */
        private String waitTime;
        private String next;
        private String channelNo;
        private String download;

        public String getIdCard() { return idCard; }
        public String getCustName() { return custName; }
        public String getWaitTime() { return waitTime; }
        public String getNext() { return next; }
        public String getChannelNo() { return channelNo; }
        public String getDownload() { return download; }
    }
}
