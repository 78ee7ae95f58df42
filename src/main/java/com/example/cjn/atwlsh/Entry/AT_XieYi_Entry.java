/*
 * Gson target for the contracts to show. Each ContractListBean pairs a title with a url, both
 * strings, and contractList is null when the response lacks the key.
 */
package com.example.cjn.atwlsh.Entry;

import java.util.List;

/**
 * public/protocol: the contracts to show.
 */
public class AT_XieYi_Entry {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ContractListBean> contractList;

        public List<ContractListBean> getContractList() { return contractList; }

        public static class ContractListBean {
            private String url;
            private String title;

            public String getUrl() { return url; }
            public String getTitle() { return title; }
        }
    }
}
