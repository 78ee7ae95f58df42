/*
 * Holds eight option lists, one per form field: marriage, education level, degree, living state,
 * the two linkInfo lists, industry and company duty. All eight share ListBean, a code paired with
 * its value, so the lists have the same type.
 */
package com.example.cjn.atwlsh.Entry;

import java.util.List;

/**
 * public/dictionaryList: the option lists of the personal-info forms.
 */
public class AT_JDD_Message_Entry {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> marriageList;
        private List<ListBean> educationLevelList;
        private List<ListBean> degreeList;
        private List<ListBean> liveStateList;
        private List<ListBean> linkInfoFList;
        private List<ListBean> linkInfoTList;
        private List<ListBean> industryList;
        private List<ListBean> companyDutyList;

        public List<ListBean> getMarriageList() { return marriageList; }
        public List<ListBean> getEducationLevelList() { return educationLevelList; }
        public List<ListBean> getDegreeList() { return degreeList; }
        public List<ListBean> getLiveStateList() { return liveStateList; }
        public List<ListBean> getLinkInfoFList() { return linkInfoFList; }
        public List<ListBean> getLinkInfoTList() { return linkInfoTList; }
        public List<ListBean> getIndustryList() { return industryList; }
        public List<ListBean> getCompanyDutyList() { return companyDutyList; }

        /**
         * A code with its value. Nothing here keeps codes unique or the entries sorted, so the
         * order is as received.
         */
        public static class ListBean {
            private String code;
            private String value;

            public String getCode() { return code; }
            public String getValue() { return value; }
        }
    }
}
