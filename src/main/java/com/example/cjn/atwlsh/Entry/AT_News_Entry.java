/*
 * Gson maps the response's data object onto DataBean and its list array onto ListBean rows. Each
 * row carries a title, a body and a creation time, all as strings.
 */
package com.example.cjn.atwlsh.Entry;

import java.util.List;

/**
 * appconfig/msgCenter: the user's messages.
 */
public class AT_News_Entry {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * list is null, not empty, when the response has no list key, so callers must check it
         * before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String title;
            private String content;
            private String createTime;

            public String getTitle() { return title; }
            public String getContent() { return content; }
            public String getCreateTime() { return createTime; }
        }
    }
}
